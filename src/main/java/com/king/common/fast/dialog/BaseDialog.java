package com.king.common.fast.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Dialog on an activity with a theme, whose window can be placed by gravity.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
