package com.king.common.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.fast.dialog.LoadingDialog;

/**
 * The loading dialog under the name the classic screens use.
 */
public class CLoadingDialog extends LoadingDialog {

    public CLoadingDialog(@NonNull Activity activity) {
        super(activity);
    }
}
