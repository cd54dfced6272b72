// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.WaitDialog): a plain modal wait dialog.
package com.kongzue.dialog.v3;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A TipDialog with a spinner above the message; it cannot be cancelled by the user.
 */
public class WaitDialog extends TipDialog {

    private WaitDialog(AppCompatActivity activity, String message) {
        super(activity, message, TYPE.OTHER);
        mLayout.addView(new ProgressBar(activity), 0);
        mDialog.setCancelable(false);
    }

    public static TipDialog show(AppCompatActivity activity, String message) {
        return showDialog(new WaitDialog(activity, message));
    }
}
