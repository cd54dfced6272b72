/*
 * Builds a tip dialog with a title, a body text and one submit button. Each setter only stores a
 * value in a field and returns the dialog for chaining. onCreate inflates the layout and initView
 * then copies those fields into the views, so settings must be made before the dialog is first
 * shown. A tap on the submit button is handed to the listener together with this dialog; the
 * dialog itself does not dismiss on that tap.
 */
package com.king.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.king.common.R;

/**
 * 普通提示弹框
 */
public class CommonTipDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSubmit;
    private Context mContext;
    private SpannableString spannableString;
    private onSubmitListener submitListener;
    /**
     * Zero means the layout's own text size is kept; any other value is applied in dp.
     */
    int contentTextSize;
    String mTitle;
    String mContent;
    String mSubmit;
    private int mGravity = Gravity.CENTER;
    private boolean isShowTitle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        // Only touches outside the dialog are blocked from cancelling it; cancelability is not
        // otherwise changed here.
        setCanceledOnTouchOutside(false);
        this.initView();
    }

    public CommonTipDialog(Context mContext, int style) {
        super(mContext, style);
        this.mContext = mContext;
    }

    public CommonTipDialog(Context mContext, String content, onSubmitListener submitListener) {
        super(mContext, R.style.commondialog);
        this.mContext = mContext;
        this.mContent = content;
        this.submitListener = submitListener;
    }

    public CommonTipDialog(Context mContext) {
        this(mContext, R.style.commondialog);
    }

    public CommonTipDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public CommonTipDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    /**
     * Shown only when no plain string content is set, because initView checks mContent first.
     */
    public CommonTipDialog setContent(SpannableString content) {
        this.spannableString = content;
        return this;
    }

    public CommonTipDialog setSubmit(String submit, onSubmitListener submitListener) {
        this.mSubmit = submit;
        this.submitListener = submitListener;
        return this;
    }

    public CommonTipDialog setContentTextSize(int contentSize) {
        this.contentTextSize = contentSize;
        return this;
    }

    public CommonTipDialog setContentGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    public CommonTipDialog setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return this;
    }


    private void initView() {
        this.tvTitle = this.findViewById(R.id.tvTitle);
        this.tvContent = this.findViewById(R.id.tvContent);
        this.tvSubmit = this.findViewById(R.id.tvSubmit);
        this.tvSubmit.setOnClickListener(this);
        // Plain string content wins; the spannable path also installs LinkMovementMethod so
        // clickable spans in it respond to taps.
        if (mContent != null) {
            this.tvContent.setText(mContent);
        } else {
            this.tvContent.setText(this.spannableString);
            this.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvContent.setGravity(mGravity);
        // A null or empty title leaves the layout's title text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            this.tvTitle.setText(mTitle);
        }
        // Hides the title view even when a title was set.
        if (!isShowTitle) {
            tvTitle.setVisibility(View.GONE);
        }
        if (contentTextSize != 0) {
            this.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
        }
        // A null label keeps the button text defined in the layout.
        if (mSubmit != null) {
            this.tvSubmit.setText(mSubmit);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSubmit) {
            // Without a listener a tap does nothing and the dialog stays open.
            if (this.submitListener == null) {
                return;
            }
            this.submitListener.onClickSubmit(this);
        }
    }

    /**
     * Receives the dialog so the handler can dismiss it itself.
     */
    public interface onSubmitListener {
        void onClickSubmit(Dialog dialog);
    }
}
