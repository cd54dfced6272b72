package com.cyretor.news.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick images from the device. The result reaches the caller's onActivityResult
 * under requestCode, with the paths of the chosen images as a string list under SELECT_RESULT; a
 * cancelled pick returns no data.
 */
public class ImageSelectorUtils {

    public static final String SELECT_RESULT = "select_result";

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
