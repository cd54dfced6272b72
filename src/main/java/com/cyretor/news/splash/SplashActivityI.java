/*
 * Runs the launch screen. On first launch it shows a blocking consent dialog, then either a
 * one-time SplashView guide or an init request through SplashViewModel. init wires the view
 * model's LiveData so that a successful InitAppEntity goes to the in-app ad screen or the ad SDK
 * path, while errors retry one second apart before falling through to the main screen.
 * SplashPresenter is created in init to load home tabs and match tabs, and to refresh the token
 * when one exists; its callbacks do nothing here.
 */
package com.cyretor.news.splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.king.common.base.application.BaseApplication;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.ToastUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.cyretor.news.R;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.helper.CityHelper;
import com.cyretor.news.splash.entity.InitAppEntity;
import com.cyretor.news.ui.view.SplashView;
import com.cyretor.news.util.ActivityUtil;

public class SplashActivityI extends IBaseAdSplashActivity implements SplashContract.View {

    /**
     * Errors 1 to 4 schedule another initApp and the fifth opens the main screen, so at most five
     * init requests are made.
     */
    private static final int MAX_REQUEST_COUNT = 5;

    @BindView(R.id.view_splash)
    SplashView viewSplash;
    SplashViewModel mSplashViewModel;
    /**
     * Holds pending retry runnables; onDestroy clears them so a queued retry never runs against a
     * finished activity.
     */
    Handler mHandler = new Handler();
    /**
     * Counts error responses across all retries and is never reset, so the limit applies to the
     * activity's whole life.
     */
    int mRequestCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mNeedLightStausBar=false;
        // Window flags are set before super.onCreate so they are already in place while it runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // On API 28 and up the layout may extend into the display cutout along the short edges, so
        // the fullscreen splash also covers the notch area.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Scoping the view model to this activity keeps it, and the last value of its LiveData,
        // across configuration changes.
        mSplashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        mSplashViewModel.getErrorMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Every error counts toward MAX_REQUEST_COUNT, whether or not the network is up;
                // when there is no network, a fixed offline message replaces the server text.
                mRequestCount++;
                if (!NetworkUtil.isNetAvailable(mActivity)) {
                    ToastHelper.showToast(mActivity, R.string.network_unavailable);
                } else {
                    ToastUtil.showToast(s);
                }
                // Example: after the third error mRequestCount is 3, so initApp is posted again
                // one second later; at the fifth error it is 5, and the app moves on without init
                // data.
                if (mRequestCount < MAX_REQUEST_COUNT) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSplashViewModel.initApp(mActivity);
                        }
                    }, 1000);
                } else {
                    ActivityUtil.gotoMainActivity(mActivity);
                    finish();
                }
            }
        });
        // A successful init goes to nextToAd; because the observer is bound to this activity,
        // values are delivered only while it is at least started.
        mSplashViewModel.getInitAppEntityMutableLiveData().observe(this, new Observer<InitAppEntity>() {
            @Override
            public void onChanged(InitAppEntity initAppEntity) {
                nextToAd(initAppEntity);
            }
        });
        // The presenter's requests run alongside the view model flow, and their onNext and onError
        // results are ignored by this activity.
        mPresenter = new SplashPresenter(this, this);
        mPresenter.getTab();
        mPresenter.matchListTab();
        CityHelper.getInstance().initCityData();
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setViews() {
        super.setViews();
        // KEY_FIRST_ENTER defaults to true, so the consent dialog appears on every launch until
        // the user agrees; agreeing stores false and continues straight into showGuide.
        if (PreferenceUtil.getBoolean(mActivity, "KEY_FIRST_ENTER", true)) {
            showPushSettingDialog(this);
        } else {
            showGuide();
        }
    }

    void showGuide() {
        // When the stored value differs from 1091, the guide is shown and 1091 is stored, so later
        // launches take the init path; the guide's onNext goes directly to the main screen, with
        // no init or ad.
        if (PreferenceUtil.getInteger(mActivity, "KEY_VERSION_CODE", 0) != 1091) {
            viewSplash.setVisibility(View.VISIBLE);
            PreferenceUtil.putInteger(mActivity, "KEY_VERSION_CODE", 1091);
            viewSplash.setCallback(new SplashView.Callback() {
                @Override
                public void onNext() {
                    ActivityUtil.gotoMainActivity(mActivity);
                    finish();
                }
            });
        } else {
            // A token refresh is attempted only when a token is already held, and initApp does not
            // wait for its result.
            if (!TextUtils.isEmpty(SystemValue.token)) {
                mPresenter.refreshToken();
            }
            mSplashViewModel.initApp(this);
        }
    }

    /**
     * 展示个人信息保护Dialog
     */
    public void showPushSettingDialog(Context context) {
        SpannableString spannableString = new SpannableString("欢迎使用上上比分，我们非常重视用户的隐私和个人信息保护。在您使用上上比分前，请认真阅读《软件许可及隐私政策》，您同意后方可使用上上比分。");
        // start is the offset of the bracketed policy title in the message; both spans cover the
        // same range, coloring that text and making it open the privacy page.
        int start = spannableString.toString().indexOf("《软件许可及隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.comment_text_blue_color)), start, start + "《软件许可及隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityUtil.gotoWebActivity(mActivity, UrlConst.PRIVACY_URL, getResources().getString(R.string.settings_privacy_policy), false);
            }
        }, start, start + "《软件许可及隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CommonDialog pushSettingDialog = new CommonDialog(context);
        pushSettingDialog.setContent(spannableString);
        // The negative button only opens the privacy page; only the positive button records
        // consent and moves on.
        pushSettingDialog.setNegativeButton("查看详情", dialog -> ActivityUtil.gotoWebActivity(mActivity, UrlConst.PRIVACY_URL, getResources().getString(R.string.settings_privacy_policy), false));
        pushSettingDialog.setPositiveButton("同意并继续", new CommonDialog.onSubmitListener() {
            @Override
            public void onClickSubmit(Dialog dialog) {
                PreferenceUtil.putBoolean(mActivity, "KEY_FIRST_ENTER", false);
                dialog.dismiss();
                showGuide();
            }
        });
        // Neither an outside tap nor back closes the dialog, so the positive button is the only
        // way forward.
        pushSettingDialog.setCanceledOnTouchOutside(false);
        pushSettingDialog.setCancelable(false);
        pushSettingDialog.show();
    }

    /**
     * Presenter results are not acted on; navigation is driven only by the view model observers.
     */
    @Override
    public void onNext() {

    }

    @Override
    public void onError() {
        //续期失败后不再处理
    }


    private void nextToAd(InitAppEntity initAppEntity) {
        // Type 1 with at least one ad entry opens SplashAppAdActivity, which shows the first
        // entry; every other case takes the ad SDK path, through checkAndRequestPermission on API
        // 23 and up.
        if ((initAppEntity.getAd_type() == 1) && (initAppEntity.getAd_info() != null) && (initAppEntity.getAd_info().size() > 0)) {
            ActivityUtil.gotoSplashAppAdActivity(mActivity, initAppEntity);
            finish();
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                checkAndRequestPermission();
            } else {
                // 如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
                fetchSplashAD(this, "YOUR_AD_APP_ID", getPosId(), this, 2000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued retry so initApp is not called after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
