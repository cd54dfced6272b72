/*
 * getData reads the mode from the intent, init sets the title and texts for it, and setViews opens
 * the phone step, or the code step directly for unbinding. Both steps share one screen:
 * showPhoneStep and showCodeStep swap the views and set mCodeStep, which decides what the next and
 * switch links do. requestSmsCode asks for a code and moves to the code step; submitCode passes
 * login and WeChat/QQ binding to the presenter, or sends the bind or unbind request itself. mPhone
 * is the number that both steps and the follow-up requests use.
 */
package com.cyretor.news.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.OBaseActivity;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.event.RxBus;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.bean.SMSCodeEntity;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.event.BindMobileSuccessEvent;
import com.cyretor.news.event.UnbindAccountEvent;
import com.cyretor.news.event.UserEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.ui.dialog.CaptchaDialog;
import com.cyretor.news.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone number and SMS code entry, in four modes: phone login, binding a phone to a WeChat/QQ
 * account that has none, binding a phone from the account settings, and the code that unbinds the
 * phone. The first step asks for the number and requests a code; when the server answers with a
 * validate_code the swipe captcha comes first and the request is repeated with that code. The
 * second step takes the code, with a retry count-down.
 */
public class LoginTypeActivity extends OBaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Intent keys; only the type is read with a default, and the others are null when absent.
     */
    public static final String EXTRA_TYPE = "extra_login_type";
    public static final String EXTRA_OPEN_ID = "extra_open_id";
    public static final String EXTRA_DO_TYPE = "extra_do_type";
    public static final String EXTRA_PHONE = "extra_phone";

    /**
     * The screen's modes. An unknown value acts as TYPE_LOGIN in the switch statements, though the
     * consent row and the number step's switch link appear only for TYPE_LOGIN itself.
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_BIND_PHONE = 1;
    public static final int TYPE_SETTINGS_BIND_PHONE = 2;
    public static final int TYPE_UNBIND_CODE = 3;

    /**
     * sms_type of the code request: 1 login, 2 binding a phone, 3 unbinding it.
     */
    private static final int SMS_TYPE_LOGIN = 1;
    private static final int SMS_TYPE_BIND = 2;
    private static final int SMS_TYPE_UNBIND = 3;

    /**
     * 60 seconds before a new code can be requested.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.right_icon_layout_2)
    RelativeLayout rightIconLayout2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_phone_tip)
    LinearLayout llPhoneTip;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_switch_login)
    TextView tvSwitchLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sms_time)
    TextView tvSmsTime;
    @BindView(R.id.tv_retry_code)
    TextView tvRetryCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.text_tip)
    TextView tvTip;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    /**
     * Stays TYPE_LOGIN when the intent carries no type.
     */
    int mType = TYPE_LOGIN;
    String mOpenId;
    String mDoType;
    /**
     * The number the code goes to: typed in the first step, or, for unbinding, the number passed in.
     */
    String mPhone;
    /**
     * False while the number is asked for, true while the code is.
     */
    boolean mCodeStep;

    /**
     * Created on first use and reused for every request.
     */
    CLoadingDialog mCLoadingDialog;
    /**
     * The one running count-down, or null; each start cancels the previous one first.
     */
    CountDownTimer mCountDownTimer;
    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    /**
     * Phone login.
     */
    public static void startLoginInputPhone(Activity activity) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_LOGIN);
        activity.startActivity(intent);
    }

    /**
     * A WeChat/QQ login whose account has no phone yet: doType is "wechat" or "qq".
     */
    public static void startBindPhone(Activity activity, String openId, String doType) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_BIND_PHONE);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_DO_TYPE, doType);
        activity.startActivity(intent);
    }

    /**
     * Binding a phone from the account settings; success is posted as a BindMobileSuccessEvent.
     */
    public static void startSettingsBindPhone(Activity activity) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_SETTINGS_BIND_PHONE);
        activity.startActivity(intent);
    }

    /**
     * The code to unbind the phone, which the caller has already requested; success is posted as
     * UnbindAccountEvent("phone_unbind_success").
     */
    public static void startUnBindCode(Activity activity, String phone) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_UNBIND_CODE);
        intent.putExtra(EXTRA_PHONE, phone);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_type;
    }

    @Override
    protected void getData() {
        if (getIntent() != null) {
            mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_LOGIN);
            mOpenId = getIntent().getStringExtra(EXTRA_OPEN_ID);
            mDoType = getIntent().getStringExtra(EXTRA_DO_TYPE);
            mPhone = getIntent().getStringExtra(EXTRA_PHONE);
        }
    }

    @Override
    protected void init() {
        // The presenter is assigned here directly rather than through setPresenter, which does
        // nothing.
        mPresenter = new LoginPresenter(mActivity, this);
        ToolbarUtility.initBackTitle(mActivity, "");
        boolean login = mType == TYPE_LOGIN;
        // The consent row belongs to the login only; the other modes act for an account that
        // already agreed.
        ivAgree.setVisibility(login ? View.VISIBLE : View.GONE);
        tvPolicy.setVisibility(login ? View.VISIBLE : View.GONE);
        // Consent starts unticked on every open, so submitPhone asks for it each time in the login
        // mode.
        ivAgree.setSelected(false);
        rightIconLayout2.setVisibility(View.GONE);
        switch (mType) {
            case TYPE_BIND_PHONE:
                tvTitle.setText("绑定手机号");
                tvTip.setText("为了您的账号安全，请绑定手机号");
                break;
            case TYPE_SETTINGS_BIND_PHONE:
                tvTitle.setText("绑定手机号");
                tvTip.setText("绑定后可使用该手机号登录");
                break;
            case TYPE_UNBIND_CODE:
                tvTitle.setText("解绑手机号");
                tvTip.setText("解绑后将无法使用该手机号登录");
                break;
            case TYPE_LOGIN:
            default:
                tvTitle.setText("手机号登录");
                tvTip.setText("未注册的手机号验证后将自动创建账号");
                break;
        }
    }

    @Override
    protected void setViews() {
        // The unbind code was requested before this screen opened, so it starts at the code step.
        if (mType == TYPE_UNBIND_CODE) {
            // showCodeStep also starts the count-down, so a retry of the unbind code waits the
            // full minute too.
            showCodeStep();
        } else {
            showPhoneStep();
        }
    }

    private void showPhoneStep() {
        // Returning to the number stops the count-down, so a later code step starts a fresh one.
        mCodeStep = false;
        cancelCountDown();
        llPhone.setVisibility(View.VISIBLE);
        llPhoneTip.setVisibility(View.GONE);
        rlCode.setVisibility(View.GONE);
        tvNext.setText("获取验证码");
        // Only the login mode offers the other ways in from the number step.
        tvSwitchLogin.setVisibility(mType == TYPE_LOGIN ? View.VISIBLE : View.GONE);
        tvSwitchLogin.setText("其他方式登录");
        tvError.setText("");
    }

    private void showCodeStep() {
        mCodeStep = true;
        llPhone.setVisibility(View.GONE);
        llPhoneTip.setVisibility(View.VISIBLE);
        tvPhoneTip.setText("验证码已发送至 " + (mPhone == null ? "" : mPhone));
        rlCode.setVisibility(View.VISIBLE);
        // The code box is cleared on each entry, so a code typed for an earlier number is not sent
        // again.
        etCode.setText("");
        switch (mType) {
            case TYPE_BIND_PHONE:
            case TYPE_SETTINGS_BIND_PHONE:
                tvNext.setText("绑定");
                break;
            case TYPE_UNBIND_CODE:
                tvNext.setText("解绑");
                break;
            default:
                tvNext.setText("登录");
                break;
        }
        // The unbind number comes from the settings and cannot be changed here.
        tvSwitchLogin.setVisibility(mType == TYPE_UNBIND_CODE ? View.GONE : View.VISIBLE);
        tvSwitchLogin.setText("更换手机号");
        tvError.setText("");
        // Every entry to the code step, including one after a successful retry request, restarts
        // the full count-down.
        startCountDown();
    }

    private void startCountDown() {
        // Cancelling first keeps two timers from writing to the same label.
        cancelCountDown();
        tvRetryCode.setVisibility(View.GONE);
        tvSmsTime.setVisibility(View.VISIBLE);
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,980 ms left shows 60s and 400 ms left shows 1s,
                // so the label never reads 0s before onFinish.
                tvSmsTime.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // When time is up, the count label gives way to the retry link.
                tvSmsTime.setVisibility(View.GONE);
                tvRetryCode.setVisibility(View.VISIBLE);
            }
        };
        // Shows 60s at once, before the first tick arrives.
        tvSmsTime.setText(COUNT_DOWN_MILLIS / 1000 + "s后重新获取");
        mCountDownTimer.start();
    }

    private void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Nulling the field makes a second cancel, as from release after showPhoneStep, do
            // nothing.
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.tv_switch_login, R.id.tv_retry_code, R.id.tv_next, R.id.iv_agree, R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_login:
                // The same link means "change number" in the code step and "other ways in" in the
                // number step.
                if (mCodeStep) {
                    showPhoneStep();
                } else {
                    // Back to the login screen with the other ways in.
                    finish();
                }
                break;
            case R.id.tv_retry_code:
                // A retry sends no captcha code, so the server may ask for the captcha again.
                requestSmsCode(null);
                break;
            case R.id.tv_next:
                if (mCodeStep) {
                    submitCode();
                } else {
                    submitPhone();
                }
                break;
            case R.id.iv_agree:
                // This selected state is the consent flag that submitPhone checks.
                ivAgree.setSelected(!ivAgree.isSelected());
                break;
            case R.id.tv_policy:
                String privacyUrl = PreferenceUtil.getString(mActivity, "COPYRIGHT_URL", UrlConst.PRIVACY_URL);
                ActivityUtil.gotoWebActivity(mActivity, privacyUrl, getResources().getString(R.string.settings_privacy_policy), false);
                break;
            default:
                break;
        }
    }

    private void submitPhone() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: the trimmed number must be exactly 11 characters, so a
        // 10-digit entry is refused.
        if (phone.length() != 11) {
            tvError.setText("请输入正确的手机号");
            return;
        }
        // Consent is required only in the login mode.
        if (mType == TYPE_LOGIN && !ivAgree.isSelected()) {
            tvError.setText("请先同意软件许可及隐私政策");
            return;
        }
        // Stored before the request so that the code step, retries and the bind requests all use
        // this number.
        mPhone = phone;
        requestSmsCode(null);
    }

    /**
     * Asks for a code for mPhone. A first request the server answers with a validate_code opens the
     * captcha, whose success repeats the request with that code; any other success means the code
     * was sent.
     */
    private void requestSmsCode(final String validateCode) {
        tvError.setText("");
        int smsType;
        String openType = "";
        String openId = "";
        String mobile = mPhone;
        // Only the WeChat/QQ binding sends open_type and open_id; the other modes send empty
        // strings.
        switch (mType) {
            case TYPE_BIND_PHONE:
                smsType = SMS_TYPE_BIND;
                openType = mDoType;
                openId = mOpenId;
                break;
            case TYPE_SETTINGS_BIND_PHONE:
                smsType = SMS_TYPE_BIND;
                break;
            case TYPE_UNBIND_CODE:
                smsType = SMS_TYPE_UNBIND;
                // The code goes to the bound number, as the settings screen requested it.
                UserEntity user = UserHelper.getInstance().getUserEntity();
                // Without a stored mobile number, the number passed in is used.
                if (user != null && !TextUtils.isEmpty(user.mobile)) {
                    mobile = user.mobile;
                }
                break;
            case TYPE_LOGIN:
            default:
                smsType = SMS_TYPE_LOGIN;
                break;
        }
        showLoadingDialog();
        mRequestBusiness.getSmsCode(mobile, smsType, openType, openId, validateCode, new BaseSubscriber<BaseResponse<SMSCodeEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<SMSCodeEntity> response, boolean fromCache) {
                cannelLoadingDialog();
                SMSCodeEntity entity = response.getData(SMSCodeEntity.class);
                // Only a first request can open the captcha. The repeated request, which carries
                // the code, goes to the code step even if validate_code comes back again, so the
                // captcha cannot loop.
                if (validateCode == null && entity != null && !TextUtils.isEmpty(entity.getValidate_code())) {
                    new CaptchaDialog(mActivity, entity.getValidate_code(), new CaptchaDialog.OnCaptchaSuccessListener() {
                        @Override
                        public void onCaptchaSuccess(String code) {
                            requestSmsCode(code);
                        }
                    }).show();
                } else {
                    showCodeStep();
                }
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                cannelLoadingDialog();
                // Errors appear in the error text and leave the current step unchanged.
                LoginTypeActivity.this.onError(e.message);
            }
        });
    }

    private void submitCode() {
        String code = etCode.getText().toString().trim();
        // An empty code is refused before any request is sent.
        if (TextUtils.isEmpty(code)) {
            tvError.setText("请输入验证码");
            return;
        }
        tvError.setText("");
        switch (mType) {
            case TYPE_BIND_PHONE:
                // The presenter hands its arguments on to thridBindPhone in this order: username,
                // code, open_type, open_id.
                mPresenter.onBindPhone(mPhone, code, mDoType, mOpenId);
                break;
            case TYPE_SETTINGS_BIND_PHONE:
                bindMobile(code);
                break;
            case TYPE_UNBIND_CODE:
                unbindMobile(code);
                break;
            case TYPE_LOGIN:
            default:
                // Login sends the number and code through the presenter.
                mPresenter.requestCheckCode(mPhone, code);
                break;
        }
    }

    private void bindMobile(String code) {
        showLoadingDialog();
        mRequestBusiness.bindMobile(mPhone, code, new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                cannelLoadingDialog();
                BindMobileSuccessEvent event = new BindMobileSuccessEvent();
                event.setValue(mPhone);
                // The server's message is used when present, otherwise a fixed text.
                event.setMsg(TextUtils.isEmpty(response.getMsg()) ? "绑定成功" : response.getMsg());
                // The event carries the bound number as its value.
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                cannelLoadingDialog();
                LoginTypeActivity.this.onError(e.message);
            }
        });
    }

    private void unbindMobile(String code) {
        showLoadingDialog();
        mRequestBusiness.unbindMobile(code, new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                cannelLoadingDialog();
                EventBus.getDefault().post(new UnbindAccountEvent("phone_unbind_success"));
                finish();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                cannelLoadingDialog();
                LoginTypeActivity.this.onError(e.message);
            }
        });
    }

    /**
     * Left empty because init sets mPresenter itself.
     */
    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
    }

    /**
     * A logged-in user (phone login, or a WeChat/QQ account that now has its phone) goes on to the
     * main screen, as the login screen does.
     */
    @Override
    public void onNext(UserEntity entity) {
        // A null user leaves the screen as it is.
        if (entity == null) {
            return;
        }
        // Asks UserHelper for the user info before leaving the screen.
        UserHelper.getInstance().getUserInfo(mActivity);
        int loginType = LoginActivityI.Type.LOGIN_PHONE;
        if (mType == TYPE_BIND_PHONE) {
            // Any doType other than "qq" is stored as a WeChat login.
            loginType = "qq".equals(mDoType) ? LoginActivityI.Type.LOGIN_QQ : LoginActivityI.Type.LOGIN_WECHAT;
        }
        PreferenceUtil.putInteger(mActivity, "LOGIN_TYPE", loginType);
        ActivityUtil.gotoMainActivity(mActivity);
        // UserEvent(0) is posted on the bus under MainActivity's key after the main screen is
        // started.
        RxBus.getDefault().post(MainActivity.class, new UserEvent(0));
        finish();
    }

    @Override
    public void onError(String msg) {
        // Each error shown by this class replaces the previous text in this one view.
        tvError.setText(msg);
    }

    @Override
    public void showLoadingDialog() {
        // One dialog is created on first use and shown again for each request.
        if (mCLoadingDialog == null) mCLoadingDialog = new CLoadingDialog(mActivity);
        mCLoadingDialog.show();
    }

    @Override
    public void cannelLoadingDialog() {
        if (mCLoadingDialog != null) mCLoadingDialog.dismiss();
    }

    @Override
    protected void release() {
        super.release();
        // Stops the timer as the screen is released, so no later tick touches its views.
        cancelCountDown();
    }
}
