/*
 * Base activity with a presenter that adds load-feedback dialogs, status bar helpers and runtime
 * permission handling. requestPermission keeps one listener, asks only for permissions not yet
 * granted, and the answer arrives in onRequestPermissionsResult. That callback either reports
 * success or, at the first denial, shows a retry dialog or a settings dialog that report failure
 * later. The IBaseView callbacks show and dismiss a wait dialog and show error tips. onDestroy
 * calls release before the superclass teardown, and restoring saved state sends a fixed broadcast.
 */
package com.king.common.base.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class OBaseActivity<T extends BasePresenter> extends BaseActivity implements IBaseView {

    /**
     * 申请权限请求码
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    protected T mPresenter;

    /**
     * 释放资源
     */
    protected void release() {

    }

    @Override
    protected void onDestroy() {
        // release runs while the activity is still intact, before super.onDestroy tears it down;
        // subclasses put their cleanup in release.
        release();
        super.onDestroy();
    }

    /**
     * 全屏沉浸式
     */
    protected void setImmerseLayout(View view) {
        // From API 19 the translucent status flag lets the window draw under the status bar, so
        // the given view is padded down by the bar height to keep its content below it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            view.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
        }
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void setScreenOrientation() {

    }

    /**
     * 获取状态栏高度
     */
    @Override
    protected int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the dimension up by name in the framework package; getIdentifier returns 0 when
        // the name is not found, so the height falls back to 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only a real restore with a non-null bundle sends the broadcast; any failure while
        // sending is printed and ignored.
        if (savedInstanceState != null) {
            try {
                Intent intent = new Intent();
                //自由定义，意义自己知道就好了，
                intent.setAction("com.action.restore");
                sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求权限接口回调
     */
    private OnRequestPermissionListen mOnRequestPermissionListen;

    /**
     * 权限请求接口
     */
    public interface OnRequestPermissionListen {
        /**
         * 同意授权
         */
        void succeed();

        /**
         * 拒绝授权
         */
        void fail();
    }


    /**
     * 申请权限
     */
    protected void requestPermission(String[] permissions, OnRequestPermissionListen listen) {
        // Stored before any check so the asynchronous result callback reaches the same listener; a
        // new call replaces any earlier listener.
        this.mOnRequestPermissionListen = listen;
        //创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrmissionList中
        List<String> mPermissionList = new ArrayList<>();
        for (String permission: permissions){
            // Example: asking for A and B with A already granted puts only B in the list, so the
            // system dialog asks for B alone.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED){
                mPermissionList.add(permission);
            }
        }
        //判断是否为空
        if (mPermissionList.isEmpty()){
            //未授予的权限为空，表示都授予了
            if (mOnRequestPermissionListen != null) {
                // Nothing is left to ask, so success is reported at once and no system dialog
                // appears; an empty permissions array also ends here.
                mOnRequestPermissionListen.succeed();
            }
        }else {
            //请求权限方法
            String[] mpermissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // The outcome returns asynchronously through onRequestPermissionsResult with this
            // request code.
            ActivityCompat.requestPermissions(this, mpermissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 6.0权限申请回调
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果是系统请求 PermissionList
        boolean hasAllPermission = true;
        // Results with other request codes are left to the superclass, and nothing is reported to
        // the listener.
        if (PERMISSION_REQUEST_CODE == requestCode) {
            // grantResults[i] belongs to permissions[i], so the results are checked pairwise in
            // request order.
            for (int i = 0; i < permissions.length; i++) {
                //判断是否拒绝弹框
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                     //判断还弹出系统权限
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        //再次弹出权限窗口(不带”不再提示窗口“)
                        showTipsDialog(permissions);
                    } else {
                        //打开App所在权限设置
                        showSettingDialog(() -> {
                            // Callback given to showSettingDialog; this branch is reached when the
                            // system will not show a rationale, typically after a permanent
                            // denial, and it reports fail.
                            if (mOnRequestPermissionListen != null) {
                                mOnRequestPermissionListen.fail();
                            }
                        });
                    }
                    // The break means only the first denial picks the dialog: for results granted,
                    // denied, denied the loop stops at index 1.
                    hasAllPermission = false;
                    break;
                }
            }

            // Success is reported only when no result was denied; after a denial the outcome is
            // reported later through the dialog buttons.
            if (hasAllPermission && mOnRequestPermissionListen != null) {
                mOnRequestPermissionListen.succeed();
            }
        }
    }


    private void showTipsDialog(String[] permissions) {
        // Cancel reports fail. Confirm asks again for the whole permissions array from this result
        // with the same code, so the answer loops back through onRequestPermissionsResult.
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("再次提醒设置")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnRequestPermissionListen != null) {
                            mOnRequestPermissionListen.fail();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                    }
                })
                .show();
    }

    /**
     * 打开权限设置界面
     */
    private void startAppSettings() {
        // Opens the system details screen for this app, found through a package: URI; NEW_TASK
        // starts it in its own task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onStartLoad() {
        // Shows a wait dialog on this activity until a success or error callback dismisses it.
        WaitDialog.show(this, "请稍后");
    }

    @Override
    public void onLoadSuccess() {
        try {
            // Exceptions from dismiss are ignored, so the success path cannot throw.
            WaitDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadError() {
        try {
            WaitDialog.dismiss();
        } catch (Exception e) {
        }
        // Closes the wait dialog first, then shows a fixed error tip.
        TipDialog.show(this, "请求失败，稍后再试", TipDialog.TYPE.ERROR);
    }

    @Override
    public void onLoadError(String str) {
        try {
            WaitDialog.dismiss();
        } catch (Exception e) {
        }
        // Same as the no-argument form, but shows the caller's message as the tip.
        TipDialog.show(this, str, TipDialog.TYPE.ERROR);
    }
}
