package com.cyretor.news.splash;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.king.common.base.ui.OBaseActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.cyretor.news.util.ActivityUtil;

/**
 * Base of the splash screen for the ad SDK's splash ad: the runtime permissions the SDK needs,
 * fetching the ad for a position, and going on to the main screen when the ad is dismissed or
 * there is none. The screen itself is the SDK's listener (onADDismissed, onNoAD).
 */
public abstract class IBaseAdSplashActivity extends OBaseActivity<SplashPresenter> implements SplashADListener {

    /**
     * The ad SDK's app id.
     */
    protected static final String AD_APP_ID = "YOUR_AD_APP_ID";

    /**
     * Time in ms the SDK may take to fetch the ad.
     */
    protected static final int AD_FETCH_DELAY = 2000;

    /**
     * Permissions the ad SDK asks for before it fetches an ad.
     */
    private static final String[] AD_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Nothing of the base's own to set up; the ad is fetched only once the init answer is in.
     */
    @Override
    protected void setViews() {
    }

    /**
     * Asks for the ad SDK's permissions that are not yet granted, then fetches the splash ad. If
     * the user refuses them, the main screen opens without an ad.
     */
    protected void checkAndRequestPermission() {
        requestPermission(AD_PERMISSIONS, new OnRequestPermissionListen() {
            @Override
            public void succeed() {
                fetchSplashAD(mActivity, AD_APP_ID, getPosId(), IBaseAdSplashActivity.this, AD_FETCH_DELAY);
            }

            @Override
            public void fail() {
                goToMainActivity();
            }
        });
    }

    /**
     * Asks the ad SDK for the splash ad of posId, shown over this screen; the SDK reports to
     * listener.
     */
    protected void fetchSplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        new SplashAD(activity, appId, posId, listener, fetchDelay).fetchAndShowIn((ViewGroup) activity.findViewById(android.R.id.content));
    }

    protected String getPosId() {
        return YhlPositionId.SPLASH_POS_ID;
    }

    /**
     * The ad was shown and has closed (skipped or timed out).
     */
    @Override
    public void onADDismissed() {
        goToMainActivity();
    }

    /**
     * No ad could be fetched for the position.
     */
    @Override
    public void onNoAD(AdError error) {
        goToMainActivity();
    }

    private void goToMainActivity() {
        ActivityUtil.gotoMainActivity(mActivity);
        finish();
    }
}
