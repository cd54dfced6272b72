/*
 * Login screen offering phone, WeChat and QQ sign-in, each allowed only while the policy checkbox
 * is ticked. Phone login opens a separate screen. WeChat and QQ start third-party authorization
 * through ThirdLoginUtil, and onActivityResult forwards activity results to the Umeng SDK. A
 * ThirdLoginEvent arriving on the RxBus subscription made in init hands the open id and token to
 * LoginPresenter. The presenter answers through the LoginContract.View callbacks: onNext routes to
 * the main screen or to phone binding, and onError shows the message. release removes the RxBus
 * subscription.
 */
package com.cyretor.news.user.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.OBaseActivity;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.event.RxBus;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.utils.ToastUtil;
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

public class LoginActivityI extends OBaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_tip_layout)
    RelativeLayout rightTipLayout;
    @BindView(R.id.right_tip)
    TextView rightTip;
    @BindView(R.id.tv_login_wechat_tip)
    TextView tvLoginWechatTip;
    @BindView(R.id.tv_login_qq_tip)
    TextView tvLoginqqTip;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.login_error)
    TextView mLoginError;
    @BindView(R.id.tv_phone_login)
    TextView mPhoneLogin;
    @BindView(R.id.login_check)
    CheckBox mLoginCheck;
    @BindView(R.id.login_wechat)
    LinearLayout mLoginWechat;
    @BindView(R.id.login_qq)
    LinearLayout loginQq;
    @BindView(R.id.login_tip)
    TextView tvloginTip;

    /**
     * Holds the third-party method last chosen as a Type value, or -1 when none was chosen. onNext
     * saves it as LOGIN_TYPE. Phone login leaves it unchanged.
     */
    int loginType = -1;
    private Dialog mTestUrlDialog;
    private int mClickLoginCount = 0;
    private final int CLICK_LOGIN_COUNT = 10;

    CLoadingDialog mCLoadingDialog;

    /**
     * Codes for the login methods, compared against the LOGIN_TYPE preference and stored into
     * loginType.
     */
    public static class Type {
        public static final int LOGIN_PHONE = 0;
        public static final int LOGIN_WECHAT = 1;
        public static final int LOGIN_QQ = 2;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        leftLayout.setVisibility(View.GONE);
        rightTipLayout.setVisibility(View.VISIBLE);
        rightTip.setText("取消");
        rightTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new LoginPresenter(mActivity, this);
        // Stored user data is cleared on entry, before any new login result arrives.
        UserHelper.getInstance().clearData(mActivity);
        // The subscription is keyed by this class, and release unregisters with the same key. An
        // event type of "qq" goes to QQ login, and any other value, including null, goes to WeChat
        // login.
        RxBus.getDefault().register(LoginActivityI.class, new Consumer<ThirdLoginEvent>() {
            @Override
            public void accept(ThirdLoginEvent mEvent) throws Exception {
                if ("qq".equals(mEvent.type)) {
                    mPresenter.onTencentQQLogin(mEvent.open_id, mEvent.access_token);
                } else
                    mPresenter.onWechatLogin(mEvent.open_id, mEvent.access_token);
            }
        });
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // LinkMovementMethod is required for the ClickableSpans below to receive taps.
        tvloginTip.setMovementMethod(LinkMovementMethod.getInstance());
        // The 17-character text splits at index 6. Characters 0–6 are the agreement phrase, which
        // toggles the checkbox and is drawn in grey. Characters 6–17 are the 11-character
        // bracketed policy title, which opens the policy page and is drawn in blue. Any change to
        // this text needs these offsets updated.
        spannableStringBuilder.append("我已阅读同意《软件许可及隐私政策》");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Turning off the underline makes both clickable ranges differ from plain text
                // only by their colours.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                mLoginCheck.setChecked(!mLoginCheck.isChecked());
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                String privacyUrl = PreferenceUtil.getString(mActivity, "COPYRIGHT_URL",
                        UrlConst.PRIVACY_URL);
                ActivityUtil.gotoWebActivity(mActivity, privacyUrl, getResources().getString(R.string.settings_privacy_policy),
                        false);
            }
        }, 6, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#ffffff")), 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5789FF")), 6, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvloginTip.setText(spannableStringBuilder);

        // Shows a hint on the method used last time. A value of 1 shows the WeChat tip and 2 shows
        // the QQ tip. A value of -1 (no saved method) or 0 shows neither.
        int type = PreferenceUtil.getInteger(mActivity, "LOGIN_TYPE", -1);
        if (type == Type.LOGIN_WECHAT) {
            tvLoginWechatTip.setVisibility(View.VISIBLE);
        } else if (type == Type.LOGIN_QQ) {
            tvLoginqqTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass handles the result first, and then it is passed on to Umeng so that its
        // authorization flow can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void release() {
        super.release();
        RxBus.getDefault().unregister(LoginActivityI.class);
    }

    @Override
    protected void setViews() {
        ToolbarUtility.initBackTitle(mActivity, "", new ToolbarUtility.OnBackListener() {
            @Override
            public void onBackFinish() {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_phone_login)
    public void onPhoneLoginClick() {
        // Every login entry point checks the agreement box first, and otherwise only shows a toast
        // asking the user to accept the policy.
        if (mLoginCheck.isChecked()) {
            LoginTypeActivity.startLoginInputPhone(this);
        } else {
            ToastUtil.showToast("请先同意软件许可及隐私政策");
        }
    }

    @OnClick(R.id.login_wechat)
    public void onLoginWechat() {
        if (mLoginCheck.isChecked()) {
            loginType = Type.LOGIN_WECHAT;
            ThirdLoginUtil.auth(LoginActivityI.this, SHARE_MEDIA.WEIXIN);
        } else {
            ToastUtil.showToast("请先同意软件许可及隐私政策");
        }
    }

    @OnClick(R.id.login_qq)
    public void onLoginQQ() {
        if (mLoginCheck.isChecked()) {
            loginType = Type.LOGIN_QQ;
            ThirdLoginUtil.auth(LoginActivityI.this, SHARE_MEDIA.QQ);
        } else {
            ToastUtil.showToast("请先同意软件许可及隐私政策");
        }
    }


    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
    }

    @Override
    public void onNext(UserEntity data) {
        // A do_type of "login" means sign-in is complete: user info is fetched, the main screen is
        // opened, the method is saved and MainActivity is notified over RxBus. A do_type of
        // "wechat" or "qq" opens the phone-binding screen with the open id and type. The screen
        // finishes in every case, including null data.
        if (data != null) {
            if (data.do_type.equals("login")) {
                UserHelper.getInstance().getUserInfo(mActivity);
                ActivityUtil.gotoMainActivity(mActivity);
                PreferenceUtil.putInteger(mActivity, "LOGIN_TYPE", loginType);
                RxBus.getDefault().post(MainActivity.class, new UserEvent(0));
            } else if (data.do_type.equals("wechat") || data.do_type.equals("qq")) {
                LoginTypeActivity.startBindPhone(mActivity, data.open_id, data.do_type);
            }
        }
        finish();
    }

    @Override
    public void onError(String err) {
        mLoginError.setText(err);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on the first request and reused after that. cannelLoadingDialog
        // does nothing if the dialog was never created.
        if (mCLoadingDialog == null) mCLoadingDialog = new CLoadingDialog(mActivity);
        mCLoadingDialog.show();

    }

    @Override
    public void cannelLoadingDialog() {
        if (mCLoadingDialog != null) mCLoadingDialog.dismiss();
    }

    @OnClick(R.id.iv_login)
    public void onViewClicked() {
    }
}
