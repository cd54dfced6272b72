package com.cyretor.news.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyretor.news.R;

/**
 * Reward notice of the coin centre, e.g. "签到成功" with the coins the sign-in earned. The
 * setters return the dialog so they can be chained before show(); the button closes it.
 */
public class CompleteTaskDialog extends Dialog {

    private final TextView mTvTitle;
    private final TextView mTvNum;

    public CompleteTaskDialog(@NonNull Activity activity) {
        super(activity, R.style.BaseDialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_complete_task, null);
        setContentView(dialogView);
        mTvTitle = dialogView.findViewById(R.id.tv_title);
        mTvNum = dialogView.findViewById(R.id.tv_num);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    /**
     * The title shown in the dialog; an overload of Dialog.setTitle that can be chained.
     */
    public CompleteTaskDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * The coins earned, shown as given: "5" shows "+5金币".
     */
    public CompleteTaskDialog setNum(String num) {
        mTvNum.setText(getContext().getString(R.string.complete_task_coin, num));
        return this;
    }
}
