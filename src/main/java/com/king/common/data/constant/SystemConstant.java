package com.king.common.data.constant;

import android.content.Context;

import com.king.common.base.application.BaseApplication;

import java.io.File;

/**
 * Fixed values of the app. The temporary folders lie in the app's external cache folder (the
 * internal one when there is no external storage) and end with a separator, so a file name can be
 * appended directly. A FileProvider that hands TEMP_IMAGE_PATH files to the camera must declare
 * that folder (external-cache-path).
 */
public class SystemConstant {

    /**
     * One hour in milliseconds.
     */
    public static final long HOUR = 60 * 60 * 1000L;

    public static final String TEMP_APK_PATH = tempDir("apk");

    public static final String TEMP_IMAGE_PATH = tempDir("image");

    private static String tempDir(String name) {
        Context context = BaseApplication.getContext();
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return root.getPath() + File.separator + name + File.separator;
    }
}
