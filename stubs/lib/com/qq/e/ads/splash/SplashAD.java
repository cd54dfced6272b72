/* Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union), which is not served: the splash ad. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Fetches the splash ad of an ad position and shows it in a container. No ad service can be reached here, so every
 * fetch answers, on the main thread, that there is no ad.
 */
public class SplashAD {

    /** The SDK's code for "no ad to return". */
    public static final int ERROR_NO_AD = 5004;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final SplashADListener mListener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        mHandler.post(() -> mListener.onNoAD(new AdError(ERROR_NO_AD, "no ad for position " + mPosId)));
    }
}
