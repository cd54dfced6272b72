/*
 * Small screen helpers: reads the current display width in pixels from the context's resources,
 * and passes dp-to-px conversion on to DrawableUtil.
 */
package com.king.common.fast.utils;

import android.content.Context;

import com.king.common.utils.DrawableUtil;

public class SystemUtil {

    /**
     * Screen width in px.
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        return DrawableUtil.dip2px(context, dpValue);
    }
}
