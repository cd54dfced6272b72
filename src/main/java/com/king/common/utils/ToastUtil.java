/*
 * Shows short toasts and a network-error dialog through the context from BaseApplication,
 * filtering repeats. Empty strings are dropped. An exception message is toasted once per exception
 * object. The shared isShow flag suppresses network-error toasts after the first one.
 */
package com.king.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.R;
import com.king.common.base.application.BaseApplication;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.dialog.CommonDialog;

public class ToastUtil {

    public static void showToast(int resId){
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Always logs the message, but marks the exception processed so later calls with the same
     * object only log.
     */
    public static void showToast(ExceptionHandle.RespondThrowable e) {
        LogUtil.e("ExceptionHandle", e.message);
        if (!e.isProcessed) {
            e.isProcessed = true;
            Toast.makeText(BaseApplication.getContext(), e.message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set by the first network-error toast and never cleared in this class, so later network-error
     * toasts stay silent.
     */
    public static boolean isShow;
    public static void showNetErrorToast(String msg) {
        if(!isShow){
            Toast.makeText(BaseApplication.getContext(),
                    msg, Toast.LENGTH_SHORT).show();
            isShow = true;
        }
    }

    /**
     * Reads isShow without setting it, so the dialog can appear repeatedly until a network-error
     * toast has been shown.
     */
    public static void showNetErrorDialog(AppCompatActivity activity, String errMsg, CommonDialog.onSubmitListener listener) {
        if (!isShow) {
            new CommonDialog(activity, R.style.commondialog)
                    .setSimply(true)
                    .setContent(errMsg)
                    .setPositiveButton("知道了", listener)
                    .show();
        }

    }
}
