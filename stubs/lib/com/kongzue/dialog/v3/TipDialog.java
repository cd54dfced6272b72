// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.TipDialog): a plain modal message dialog.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One tip dialog shows at a time; a new show closes the one before. dismiss() closes the current
 * one.
 */
public class TipDialog {

    public enum TYPE {
        WARNING, SUCCESS, ERROR, OTHER
    }

    private static Dialog sShowing;

    protected Dialog mDialog;
    protected LinearLayout mLayout;

    protected TipDialog(AppCompatActivity activity, CharSequence message, TYPE type) {
        LinearLayout layout = new LinearLayout(activity);
        mLayout = layout;
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        if (type != null && type != TYPE.OTHER) {
            TextView typeView = new TextView(activity);
            typeView.setText(type.name());
            layout.addView(typeView);
        }
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        layout.addView(messageView);
        mDialog = new Dialog(activity);
        mDialog.setContentView(layout);
    }

    public static TipDialog show(AppCompatActivity activity, CharSequence message, TYPE type) {
        return showDialog(new TipDialog(activity, message, type));
    }

    protected static TipDialog showDialog(TipDialog tipDialog) {
        dismiss();
        sShowing = tipDialog.mDialog;
        sShowing.show();
        return tipDialog;
    }

    public static void dismiss() {
        if (sShowing != null) {
            sShowing.dismiss();
            sShowing = null;
        }
    }
}
