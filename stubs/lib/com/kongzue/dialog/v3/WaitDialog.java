/* Stand-in for Kongzue DialogV3 3.2.4 (com.kongzue.dialog_v3x:dialog), which is not served. */
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A message with a spinner that stays until TipDialog.dismiss() or until a tip replaces it.
 */
public class WaitDialog extends TipDialog {

    private WaitDialog(AppCompatActivity activity, CharSequence message) {
        super(activity, message, null);
    }

    public static TipDialog show(AppCompatActivity activity, String message) {
        return showDialog(activity, message, null);
    }
}
