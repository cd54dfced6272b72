package com.cyretor.news.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.utils.ToastUtil;
import com.news.captchalib.SwipeCaptcha;
import com.cyretor.news.R;

/**
 * The swipe captcha asked for before an SMS code is sent. It is opened with the validate_code the
 * server handed out (SMSCodeEntity); when the piece is dragged into the gap the dialog closes and
 * gives that code to the listener, which sends it back with the next SMS request
 * (NewsRequestBusiness.getSmsCode). A miss shows a toast and a new gap.
 */
public class CaptchaDialog extends Dialog {

    public interface OnCaptchaSuccessListener {
        void onCaptchaSuccess(String validateCode);
    }

    @BindView(R.id.swipe_captcha)
    SwipeCaptcha swipeCaptcha;

    private final String mValidateCode;
    private final OnCaptchaSuccessListener mListener;

    public CaptchaDialog(@NonNull Activity activity, String validateCode, OnCaptchaSuccessListener listener) {
        super(activity, R.style.BaseDialog);
        mValidateCode = validateCode;
        mListener = listener;
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_captcha, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);

        swipeCaptcha.setOnCaptchaMatchCallback(new SwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptcha captcha) {
                dismiss();
                if (mListener != null) {
                    mListener.onCaptchaSuccess(mValidateCode);
                }
            }

            @Override
            public void matchFailed(SwipeCaptcha captcha) {
                ToastUtil.showToast(R.string.captcha_failed);
                captcha.createCaptcha();
            }
        });
    }
}
