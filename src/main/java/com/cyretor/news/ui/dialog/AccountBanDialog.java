/*
 * Shows a full-width ban notice that cannot be closed by touching outside it. Building the dialog
 * clears the user data held by UserHelper right away, whether or not it is ever shown. The title
 * is set through chainable setters. The appeal button opens the feedback screen and then dismisses
 * the dialog; the close button only dismisses it.
 */
package com.cyretor.news.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyretor.news.R;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.user.feedback.FeedbackActivityI;

public class AccountBanDialog extends Dialog {

    public AccountBanDialog(@NonNull Activity activity) {
        // Falls back to the BaseDialog style when no theme is given.
        super(activity, R.style.BaseDialog);
        init(activity);
    }

    public AccountBanDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        init(activity);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private void init(Activity activity) {
        this.setCanceledOnTouchOutside(false);
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_account_ban, null);
        setContentView(dialogView);
        // Binding after setContentView ties tvTitle and both click handlers to the inflated dialog
        // view.
        ButterKnife.bind(this, dialogView);

        //数值大于0 的，自定义宽度生效。
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // Set to the display width in pixels, so on a display 1080 pixels wide the content view
        // gets width 1080.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        //回收用户信息
        UserHelper.getInstance().clearData(activity);
    }

    public AccountBanDialog setBanDateTitle(String banExpireDate){
        // The expiry date is appended as given, with no formatting, after the fixed prefix.
        tvTitle.setText("您的账号存在严重违禁行为被封号至" + banExpireDate);
        return this;
    }

    public AccountBanDialog setBanTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    @OnClick({R.id.tv_appeal, R.id.iv_close})
    public void onViewClicked(View view) {
        // Only the two bound ids reach this method; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_appeal://申诉
                // The feedback screen is started from the dialog's context before the dialog
                // closes.
                getContext().startActivity(new Intent(getContext(), FeedbackActivityI.class));
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
