/*
 * Builds a centred modal loading dialog from the dialog_loading layout, using the LoadingDialog
 * style.
 */
package com.king.common.fast.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.king.common.R;

/**
 * 通用加载dialog
 * 使用R.layout.dialog_loading
 * 风格style：R.style.LoadingDialog
 */
public class LoadingDialog extends BaseDialog {
    public LoadingDialog(@NonNull Activity activity) {
        super(activity, R.style.LoadingDialog);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null));
        // Back presses and outside touches do not close it, so whoever shows it must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravity(Gravity.CENTER);
    }
}
