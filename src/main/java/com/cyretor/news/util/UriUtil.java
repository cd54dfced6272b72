package com.cyretor.news.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    /**
     * A Uri that another app may open for the file: from Android 7 a content Uri of the
     * FileProvider with this authority (its paths file must cover the folder), before that a file
     * Uri.
     */
    public static Uri getUriWithPath(Context context, String filePath, String authority) {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }
}
