package com.king.common.ui.utils;

import android.content.Context;
import android.content.res.Resources;

import com.king.common.fast.utils.SystemUtil;

public class ScreenUtil {

    /**
     * dp to px with the device's density, e.g. 12dp is 36px at density 3.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return SystemUtil.screenWidth(context);
    }
}
