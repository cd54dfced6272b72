/* Stand-in for Kongzue DialogV3 3.2.4 (com.kongzue.dialog_v3x:dialog), which is not served. */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A small dialog showing a message. One shows at a time: showing another replaces it. A tip of a
 * type closes itself after a moment; a wait dialog (no type) stays until dismiss().
 */
public class TipDialog {

    public enum TYPE { WARNING, SUCCESS, ERROR, OTHER }

    private static final long TIP_DURATION_MS = 1500;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static TipDialog sShowing;

    private final Dialog mDialog;

    TipDialog(AppCompatActivity activity, CharSequence message, TYPE type) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        if (type == null) {
            content.addView(new ProgressBar(activity));
        }
        TextView text = new TextView(activity);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        mDialog = new Dialog(activity);
        mDialog.setContentView(content);
        mDialog.setCancelable(type != null);
    }

    static TipDialog showDialog(AppCompatActivity activity, CharSequence message, TYPE type) {
        dismiss();
        TipDialog dialog = new TipDialog(activity, message, type);
        sShowing = dialog;
        if (!activity.isFinishing()) {
            dialog.mDialog.show();
        }
        if (type != null) {
            HANDLER.postDelayed(TipDialog::dismiss, TIP_DURATION_MS);
        }
        return dialog;
    }

    public static TipDialog show(AppCompatActivity activity, CharSequence message, TYPE type) {
        return showDialog(activity, message, type);
    }

    /** Closes the dialog now showing, if any. */
    public static void dismiss() {
        HANDLER.removeCallbacksAndMessages(null);
        if (sShowing != null) {
            sShowing.mDialog.dismiss();
            sShowing = null;
        }
    }
}
