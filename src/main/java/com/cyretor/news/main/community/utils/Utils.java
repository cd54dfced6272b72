package com.cyretor.news.main.community.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and dp conversion from the system resources, so no Context is needed except for the
 * status bar height.
 */
public class Utils {

    /** dp to px, rounded: 12dp is 36px at density 3. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The system status bar height in px, or 0 when the system does not define one. */
    public static int calcStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
