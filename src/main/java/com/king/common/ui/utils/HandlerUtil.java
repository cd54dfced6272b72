package com.king.common.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.king.common.fast.utils.StatusBarUtil;

public class HandlerUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void handleUiOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
