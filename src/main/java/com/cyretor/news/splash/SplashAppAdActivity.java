/*
 * Shows the server-provided splash ad. It reads an InitAppEntity from the intent, loads the first
 * ad entry's image and starts a six-second countdown that opens the main screen when it ends.
 * Tapping the image with a web link cancels the countdown, reports the click and opens the main
 * screen and then a web page for the link; tapping skip cancels and goes to main. onDestroy
 * cancels the timer so it cannot fire after the screen closes.
 */
package com.cyretor.news.splash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.fast.base.ApiBaseActivity;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.net.ApiServiceWrapper;
import com.cyretor.news.splash.entity.InitAppEntity;
import com.cyretor.news.util.ActivityUtil;

public class SplashAppAdActivity extends ApiBaseActivity {
    /**
     * Intent extra key holding the serializable InitAppEntity read in initCreateAfterView.
     */
    public static final String EXTRA_INIT_APP_ENTITY = "extra_InitAppEntity";
    @BindView(R.id.splash_container)
    ImageView splashContainer;
    @BindView(R.id.skip_view)
    TextView skipView;
    private InitAppEntity mInitAppEntity;
    private CountDownTimer mCountDownTimer;

    @Override
    protected int layoutId() {
        return R.layout.activity_splash_app_ad;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setHideStatusBarFullScreen(mActivity);
    }

    @Override
    protected void initCreateAfterView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mInitAppEntity = (InitAppEntity) getIntent().getSerializableExtra(EXTRA_INIT_APP_ENTITY);
        }
        // With no entity or no ad entries, no image loads and no timer starts, so the screen stays
        // until it is left another way.
        if ((mInitAppEntity != null) && (mInitAppEntity.getAd_info() != null) && (mInitAppEntity.getAd_info().size() != 0)) {
            GlideUtil.loadImage(SplashAppAdActivity.this, mInitAppEntity.getAd_info().get(0).getImageurl(), splashContainer);
            // Six seconds with one-second ticks; onTick shows whole seconds remaining, so 4300 ms
            // left displays 4.
            mCountDownTimer = new CountDownTimer(6 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    skipView.setText("跳过 " + (millisUntilFinished > 0 ? millisUntilFinished / 1000 + "" : ""));
                }

                @Override
                public void onFinish() {
                    ActivityUtil.gotoMainActivity(mActivity);
                    finish();
                }
            };
            mCountDownTimer.start();
        }
    }

    @OnClick({R.id.splash_container, R.id.skip_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_container:
                // Uses the same first ad entry whose image was loaded.
                String url = mInitAppEntity.getAd_info().get(0).getLinkurl();
                // Only links containing "http" are acted on; for any other link the tap does
                // nothing and the countdown keeps running.
                if (!TextUtils.isEmpty(url) && (url.contains("http") || url.contains("https"))) {
                    mCountDownTimer.cancel();
                    //上报广告点击
                    ApiServiceWrapper.wrap(NewsApplication.getServiceInterface().adClick(mInitAppEntity.getAd_info().get(0).getId()), String.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<String>>() {
                        // The click report's outcome is ignored in both callbacks; navigation goes
                        // ahead without waiting for it.
                        @Override
                        protected void onSuccess(ApiBaseResponse<String> response, boolean isEmpty) {

                        }

                        @Override
                        protected void onError(ApiServiceException exception) {

                        }
                    });
                    // The main screen is launched before the web page, and this screen then
                    // finishes, so only the two new screens remain.
                    ActivityUtil.gotoMainActivity(mActivity);
                    ActivityUtil.gotoWebActivity(mActivity, url, mInitAppEntity.getAd_info().get(0).getTitle(), false);
                    finish();
                }
                break;
            case R.id.skip_view:
                mCountDownTimer.cancel();
                ActivityUtil.gotoMainActivity(mActivity);
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers exits other than skip or click, such as back, where the timer would otherwise
        // still reach onFinish.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
