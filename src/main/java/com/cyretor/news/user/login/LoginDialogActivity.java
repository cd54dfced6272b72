/*
 * Shows a full-width login dialog with WeChat, QQ and phone sign-in, and receives the results from
 * a LoginPresenter through the LoginContract.View callbacks. The WeChat and QQ buttons start an
 * authorization through ThirdLoginUtil. The resulting open id and token come back as a
 * ThirdLoginEvent on RxBus, which is subscribed in init and unsubscribed in release, and are
 * forwarded to the presenter. onNext either completes the login or hands off to phone binding, and
 * closes the dialog in both cases. The successful method is stored under LOGIN_TYPE, and the next
 * time the dialog opens it shows a hint beside that button.
 */
package com.cyretor.news.user.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.OBaseActivity;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.event.RxBus;
import com.king.common.ui.dialog.CLoadingDialog;
import com.cyretor.news.R;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.event.ThirdLoginEvent;
import com.cyretor.news.event.UserEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ThirdLoginUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

/**
 * The type argument makes mPresenter a LoginPresenter; it is created in init, and setPresenter
 * does nothing.
 */
public class LoginDialogActivity extends OBaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_login_wechat_tip)
    TextView tvLoginWechatTip;
    @BindView(R.id.tv_login_qq_tip)
    TextView tvLoginqqTip;
    @BindView(R.id.login_error)
    TextView mLoginError;
    @BindView(R.id.tv_phone_login)
    TextView mPhoneLogin;
    @BindView(R.id.login_wechat)
    LinearLayout mLoginWechat;
    @BindView(R.id.login_qq)
    LinearLayout loginQq;
    CLoadingDialog mCLoadingDialog;
    @BindView(R.id.login_tip)
    TextView tvloginTip;
    /**
     * Set by the last tapped third-party button to one of the Type constants, and stays -1 until a
     * button is tapped; onNext saves this value under LOGIN_TYPE.
     */
    int loginType = -1;


    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    @Override
    protected void init() {
        // The window spans the full screen width, and its height follows the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        params.width = screenWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        mPresenter = new LoginPresenter(mActivity, this);
        // Events are keyed by LoginActivityI.class. Type "qq" goes to the QQ login, and any other
        // type, including null, goes to WeChat.
        RxBus.getDefault().register(LoginActivityI.class, new Consumer<ThirdLoginEvent>() {
            @Override
            public void accept(ThirdLoginEvent o) throws Exception {
                if("qq".equals(o.type)){
                    mPresenter.onTencentQQLogin(o.open_id,o.access_token);
                }else{
                    mPresenter.onWechatLogin(o.open_id,o.access_token);
                }
            }
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Without LinkMovementMethod the ClickableSpan below would not receive taps.
        tvloginTip.setMovementMethod(LinkMovementMethod.getInstance());
        builder.append("登录即同意");
        ClickableSpan copyrightSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String copyrightUrl = PreferenceUtil.getString(mActivity, "COPYRIGHT_URL", UrlConst.PRIVACY_URL);
                ActivityUtil.gotoWebActivity(mActivity, copyrightUrl, getResources().getString(R.string.settings_privacy_policy), false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline; the colour comes from the span applied below.
                ds.setUnderlineText(false);
            }
        };
        builder.append("《软件许可及隐私政策》");
        // The prefix is 5 characters and the bracketed title is 11, so 0–5 is the grey prefix and
        // 5–16 is the clickable blue title. These offsets must change if either text changes.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(copyrightSpan, 5, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.parseColor("#ffffff")), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5789FF")), 5, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvloginTip.setText(builder);

        // Value 1 shows the WeChat hint, 2 shows the QQ hint, and any other value, including the
        // -1 default, shows neither.
        int loginType = PreferenceUtil.getInteger(mActivity, "LOGIN_TYPE", -1);
        if(loginType == Type.LOGIN_WECHAT){
            tvLoginWechatTip.setVisibility(View.VISIBLE);
        }else if(loginType == Type.LOGIN_QQ){
            tvLoginqqTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives the result to the Umeng SDK so an authorization started from onLoginWechat or
        // onLoginQQ can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void release() {
        super.release();
        // Uses the same key as the register call in init.
        RxBus.getDefault().unregister(LoginActivityI.class);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_dialog;
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }


    @OnClick(R.id.tv_phone_login)
    public void onPhoneLoginClick() {
        LoginTypeActivity.startLoginInputPhone(this);
        // The dialog closes once the phone input screen has been launched.
        finish();
    }

    @OnClick(R.id.login_wechat)
    public void onLoginWechat() {
        // Recorded before authorization starts so that onNext can save which method led to the
        // login.
        loginType = Type.LOGIN_WECHAT;
        ThirdLoginUtil.auth(this, SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.login_qq)
    public void onLoginQQ() {
        loginType = Type.LOGIN_QQ;
        ThirdLoginUtil.auth(this, SHARE_MEDIA.QQ);
    }

    @Override
    public void onNext(UserEntity entity) {
        // do_type "login" refreshes the user info, saves the method and notifies MainActivity.
        // "wechat" or "qq" opens phone binding with that open_id and type. A null entity, which
        // requestSMSCode sends, or any other do_type just closes the dialog.
        if (entity != null) {
            if (entity.do_type.equals("login")) {
                UserHelper.getInstance().getUserInfo(mActivity);
                PreferenceUtil.putInteger(mActivity, "LOGIN_TYPE", loginType);
                RxBus.getDefault().post(MainActivity.class, new UserEvent(0));
            } else if (entity.do_type.equals("wechat") || entity.do_type.equals("qq")) {
                LoginTypeActivity.startBindPhone(mActivity, entity.open_id, entity.do_type);
            }
        }
        finish();
    }

    @Override
    public void onError(String msg) {
        // On error the dialog stays open and shows the message inline.
        mLoginError.setText(msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused for later requests.
        if (mCLoadingDialog == null) {
            mCLoadingDialog = new CLoadingDialog(mActivity);
        }
        mCLoadingDialog.show();
    }

    @Override
    public void cannelLoadingDialog() {
        if (mCLoadingDialog != null)
            mCLoadingDialog.dismiss();
    }


    /**
     * These are the values stored under LOGIN_TYPE and compared in init.
     */
    public static class Type {
        public static final int LOGIN_PHONE = 0;
        public static final int LOGIN_WECHAT = 1;
        public static final int LOGIN_QQ = 2;
    }
}
