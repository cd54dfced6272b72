/*
 * A dialog whose setters only store values in fields and return this for chaining. onCreate
 * inflates the layout and calls initView, the one place that copies those fields into the views.
 * Both buttons route through a single onClick, which dispatches by view id to the matching
 * listener; a button whose listener is null does nothing.
 */
package com.king.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.king.common.R;

/**
 * Confirm dialog with a title, a content text and two buttons (one in simple mode). Setters are
 * read when the dialog is first shown. A click never dismisses the dialog: the listener gets it
 * and decides.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSubmit;
    private String mTitle;
    private String mContent;
    private SpannableString mSpannableContent;
    private String mSubmit;
    private String mCancel;
    /**
     * 0 is read as "not set" in initView, so the layout's own colour stays; a colour int of 0
     * can't be applied through the setter.
     */
    private int mTitleTextColor;
    private int mContentTextColor;
    /**
     * Defaults to true, so the title view stays visible unless setShowTitle(false) is called.
     */
    private boolean isShowTitle = true;
    private boolean isSimply;
    private onSubmitListener submitListener;
    private onCancelListener cancelListener;

    public CommonDialog(Context context) {
        // Applies the library's commondialog style.
        this(context, R.style.commondialog);
    }

    public CommonDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * The title and both button texts stay at the layout's defaults.
     */
    public CommonDialog(Context context, String content, onSubmitListener submitListener, onCancelListener cancelListener) {
        this(context);
        this.mContent = content;
        this.submitListener = submitListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_dialog_common);
        // A touch outside never dismisses the dialog. The back key is not blocked here, since the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // A plain string wins over a spannable one; spans get clickable links.
        if (mContent != null) {
            tvContent.setText(mContent);
        } else if (mSpannableContent != null) {
            tvContent.setText(mSpannableContent);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A null or empty title keeps the layout's text. Hiding the title is separate and depends
        // only on isShowTitle.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!isShowTitle) {
            tvTitle.setVisibility(View.GONE);
        }
        if (mTitleTextColor != 0) {
            tvTitle.setTextColor(mTitleTextColor);
        }
        if (mContentTextColor != 0) {
            tvContent.setTextColor(mContentTextColor);
        }
        // Null keeps the layout's button text, while an empty string blanks it.
        if (mSubmit != null) {
            tvSubmit.setText(mSubmit);
        }
        if (mCancel != null) {
            tvCancel.setText(mCancel);
        }
        // Simple mode keeps only the positive button.
        if (isSimply) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * This String overload only stores the value for initView. Dialog's own setTitle(CharSequence)
     * is still there and sets the window title instead.
     */
    public CommonDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public CommonDialog setTitleTextColor(int color) {
        this.mTitleTextColor = color;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    public CommonDialog setContent(SpannableString content) {
        this.mSpannableContent = content;
        return this;
    }

    public CommonDialog setContentTextColor(int color) {
        this.mContentTextColor = color;
        return this;
    }

    public CommonDialog setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return this;
    }

    public CommonDialog setSimply(boolean simply) {
        this.isSimply = simply;
        return this;
    }

    /**
     * Replaces any submit listener given to the four-argument constructor.
     */
    public CommonDialog setPositiveButton(String text, onSubmitListener listener) {
        this.mSubmit = text;
        this.submitListener = listener;
        return this;
    }

    public CommonDialog setNegativeButton(String text, onCancelListener listener) {
        this.mCancel = text;
        this.cancelListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Matching by id lets both buttons share this one listener; clicks from any other view id
        // are ignored.
        int id = v.getId();
        if (id == R.id.tvSubmit) {
            if (submitListener != null) {
                submitListener.onClickSubmit(this);
            }
        } else if (id == R.id.tvCancel) {
            if (cancelListener != null) {
                cancelListener.onClickCancel(this);
            }
        }
    }

    public interface onSubmitListener {
        void onClickSubmit(Dialog dialog);
    }

    public interface onCancelListener {
        void onClickCancel(Dialog dialog);
    }
}
