/*
 * Shows a confirm dialog asking the user to turn on notifications. On confirm, it opens the system
 * app-details settings page for this package. The dialog is built with chained setters and shown
 * at once, and cancel only dismisses it.
 */
package com.cyretor.news.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.king.common.ui.dialog.CommonDialog;

public class MatchRingUtil {

    /**
     * 弹窗提示去手机设置中开启本应用的通知
     *
     * "为了保证您能成功收到开赛提醒，请在手机设置中开启通知"
     */
    public static void showPushSettingDialog(Context context) {
        new CommonDialog(context)
                .setContent("为了保证您能成功收到开赛提醒，请在手机设置中开启通知")
                .setNegativeButton("取消", new CommonDialog.onCancelListener() {
                    @Override
                    public void onClickCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去开启", new CommonDialog.onSubmitListener() {
                    @Override
                    public void onClickSubmit(Dialog dialog) {
                        Intent intent = new Intent();
                        // The app-details action, with a "package:" URI naming this app, opens
                        // this app's own settings screen, where notifications can be switched on.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);
                        // The dialog is dismissed after the settings activity is started, so it is
                        // gone when the user comes back.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
