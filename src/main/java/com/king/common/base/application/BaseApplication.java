package com.king.common.base.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.king.common.data.constant.SystemValue;
import com.king.common.ui.utils.ScreenUtil;
import com.king.common.utils.LogUtil;
import com.king.common.utils.TelephoneUtil;

/**
 * Holds the application context and a main-thread Handler for code that has no Context of its
 * own. Both are set in onCreate, before any activity starts.
 */
public class BaseApplication extends Application {

    private static Context sContext;
    private static Handler sHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        sHandler = new Handler(Looper.getMainLooper());
        // Device and version values that requests and screens read from SystemValue.
        SystemValue.versionName = TelephoneUtil.getVersionName(this);
        try {
            SystemValue.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("BaseApplication", e.toString());
        }
        SystemValue.sysWidth = ScreenUtil.getScreenWidth(this);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Runnables posted here run on the main thread.
     */
    public static Handler getHandler() {
        return sHandler;
    }
}
