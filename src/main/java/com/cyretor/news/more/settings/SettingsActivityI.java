/*
 * Main settings screen. init creates a SettingsPresenter and starts it, which requests a version
 * check, and the presenter answers through the SettingsContract.View methods implemented here.
 * setViews shows the logout and account rows only when a token is present. onResume refreshes the
 * push row from the system notification permission. Taps open account settings, the privacy and
 * user agreement pages, the about page, or a confirmation dialog. Confirming it asks the presenter
 * to log out, and a successful logout calls refreshLoginOut, which clears user data and closes the
 * screen.
 */
package com.cyretor.news.more.settings;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.base.ui.OBaseActivity;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.entity.UpdateEntity;
import com.cyretor.news.ui.view.StripCardView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.web.WebViewActivityI;

/**
 * 更多设置主界面
 */
public class SettingsActivityI extends OBaseActivity<SettingsPresenter> implements SettingsContract.View {

    @BindView(R.id.settings_account)
    StripCardView settingsAccount;
    @BindView(R.id.settings_push)
    StripCardView mPushView;
    @BindView(R.id.settings_cache)
    StripCardView mCacheView;
    @BindView(R.id.settings_update)
    StripCardView mUpdateView;
    @BindView(R.id.user_login_out)
    TextView mNoLoginView;
    @BindView(R.id.settings_about)
    StripCardView mSettingsAbout;

    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    CLoadingDialog mCLoadingDialog;

    CommonDialog mLoginOutDialog;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers once the base class has set up the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackTitle(mActivity, R.string.settings_title);
        mPresenter = new SettingsPresenter(mActivity, this);
        mPresenter.start();
    }

    @Override
    protected void setViews() {
        // An empty token means no user is logged in, so logout and account settings are hidden.
        mNoLoginView.setVisibility(TextUtils.isEmpty(SystemValue.token) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(SystemValue.token)) {
            settingsAccount.setVisibility(View.VISIBLE);
        } else {
            settingsAccount.setVisibility(View.GONE);
        }

        mSettingsAbout.setDescribe("V" + TelephoneUtil.getVersionName(this));

        // By default the update row only reports that the version is current. setUpdateDotVisible
        // replaces this listener when the server reports an update.
        mUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("已是最新版本");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the system settings shows the current
        // permission state.
        if(!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()){
            mPushView.setDescribe(R.string.settings_push_open);
        }else{
            mPushView.setDescribe("已开启");
        }
        SettingsActivityI activity = this;
        // The listener is set again on each resume. It opens this app's notification settings
        // page, passing the package and uid under both the standard and plain extra names.
        mPushView.setOnClickListener(v->{
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.mActivity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.mActivity.getApplicationInfo().uid);
                intent.putExtra("app_package", activity.mActivity.getPackageName());
                intent.putExtra("app_uid", activity.mActivity.getApplicationInfo().uid);
                activity.mActivity.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
                // 通知设置页打不开时，改为打开应用详情页
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.mActivity.getPackageName(), null));
                activity.mActivity.startActivity(intent);
            }

        });
    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use; later calls reuse the same dialog.
        if (mCLoadingDialog == null) {
            mCLoadingDialog = new CLoadingDialog(mActivity);
        }
        mCLoadingDialog.show();
    }

    @Override
    public void cannelLoadingDialog() {
        // Does nothing if the loading dialog was never created.
        if (mCLoadingDialog != null) mCLoadingDialog.dismiss();
    }

    /**
     * Called by the presenter after the server accepts the logout: local user data is cleared and
     * the screen closes.
     */
    @Override
    public void refreshLoginOut() {
        UserHelper.getInstance().clearData(mActivity);
        finish();
    }

    @Override
    public void setUpdateDotVisible(UpdateEntity mUpdateEntity) {
        // Only is_need == 1 changes the row, by showing the version text and a dot and routing
        // taps to the update screen. Any other value keeps the default toast.
        if (mUpdateEntity.is_need == 1) {
            mUpdateView.setDescribe(mUpdateEntity.version_str);
            mUpdateView.setDotVisible();
            mUpdateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoUpdateActivity(mActivity, mUpdateEntity);
                }
            });
        }
    }

    /**
     * One handler serves three rows and picks its action by view id.
     */
    @OnClick({R.id.settings_account, R.id.settings_community_treaty, R.id.settings_community_convention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_account:
                AccountSettingsActivity.start(this,0);
                break;
            case R.id.settings_community_treaty:
                // 隐私条款
                WebViewActivityI.startActivity(this, UrlConst.PRIVACY_URL, getResources().getString(R.string.settings_community_treaty));
                break;
            case R.id.settings_community_convention:
                // 用户协议
                WebViewActivityI.startActivity(this, UrlConst.PUBLIC_TREATY, getResources().getString(R.string.settings_community_convention));
                break;
        }
    }

    @OnClick(R.id.user_login_out)
    public void loginOut() {
        // The confirmation dialog is built once. Submit asks the presenter to log out and closes
        // the dialog, and cancel only closes it.
        if (mLoginOutDialog == null) {
            mLoginOutDialog = new CommonDialog(mActivity, "确定退出登录？", new CommonDialog.onSubmitListener() {
                @Override
                public void onClickSubmit(Dialog dialog) {
                    mPresenter.loginOut();
                    dialog.dismiss();
                }
            }, new CommonDialog.onCancelListener() {
                @Override
                public void onClickCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mLoginOutDialog.show();
    }

    @OnClick(R.id.settings_about)
    public void gotoAbout() {
        // The about URL is read from preferences under ABOUT_URL, falling back to
        // UrlConst.ABOUT_URL. The current version name is appended as the v query parameter.
        String url = PreferenceUtil.getString(mActivity,"ABOUT_URL", UrlConst.ABOUT_URL);
        ActivityUtil.gotoWebActivity(mActivity,url + "?v=" + SystemValue.versionName,"",false);
    }
}
