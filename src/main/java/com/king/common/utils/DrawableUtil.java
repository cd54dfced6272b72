package com.king.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

public class DrawableUtil {
    /**
     * 绘制一个背景虚线(圆形)
     *
     * @param context
     * @param strokeWidth 描边宽度 dpi
     * @param color       描边颜色 资源ID
     * @param dashWidth   虚线宽度 dpi
     * @param dashGap     虚线间隔 dpi
     * @return
     */
    public static GradientDrawable getDrawable(Context context, float strokeWidth, int color, float dashWidth, float dashGap) {
        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(dip2px(context, strokeWidth), ContextCompat.getColor(context, color), dip2px(context, dashWidth), dip2px(context, dashGap));

        return drawable;
    }

    /**
     * 绘制一个背景实心(圆角)
     *
     * @param context
     * @param color        填充颜色 资源ID
     * @param cornerRadius 弧度 dpi
     * @return GradientDrawable
     */
    public static GradientDrawable getDrawable(Context context, int color, int cornerRadius) {
        return getDrawable(context, color, -1, -1, cornerRadius, null, 0f, true);
    }

    /**
     * 绘制一个背景描边(圆角)
     *
     * @param context
     * @param strokeWidth 描边宽度 dpi
     * @param color       描边颜色 资源ID
     * @param cornerRadius     弧度 dpi
     * @return GradientDrawable
     */
    public static GradientDrawable getDrawable(Context context, float strokeWidth, int color, int cornerRadius) {
        return getDrawable(context, -1, strokeWidth, color, cornerRadius, null, 0f, true);
    }

    /**
     * 绘制一个背景描边(圆角) and 背景实心(圆角)
     *
     * @param context
     * @param color        填充颜色 资源ID
     * @param strokeWidth  描边宽度 dpi
     * @param strokeColor  描边颜色 资源ID
     * @param cornerRadius 弧度 dpi
     * @return GradientDrawable
     */
    public static GradientDrawable getDrawable(Context context, int color, float strokeWidth, int strokeColor, int cornerRadius) {
        return getDrawable(context, color, strokeWidth, strokeColor, cornerRadius, null, 0f, true);
    }

    public static GradientDrawable getColorDrawable(Context context, int color, int cornerRadius, float size){
        return getDrawable(context, color, -1, -1, cornerRadius, null, size, false);
    }

    /**
     * 参数从左上角顺时针
     *
     * @param context
     * @param color
     * @param leftTop
     * @param rightTop
     * @param rightBottom
     * @param leftBottom
     * @return
     */
    public static Drawable getDrawable(Context context, int color, int leftTop, int rightTop, int rightBottom, int leftBottom) {
        return getDrawable(context, color, leftTop, rightTop, rightBottom, leftBottom, true);
    }

    public static Drawable getDrawable(Context context, int color, int leftTop, int rightTop, int rightBottom, int leftBottom, boolean res) {
        int left_top = dip2px(context, leftTop);
        int right_top = dip2px(context, rightTop);
        int right_bottom = dip2px(context, rightBottom);
        int left_bottom = dip2px(context, leftBottom);


        float radii[] = new float[]{left_top, left_top, right_top, right_top,
                right_bottom, right_bottom, left_bottom, left_bottom};
        return DrawableUtil.getDrawable(context, color, -1, -1, -1, radii, 0f, res);
    }

    /**
     * @param context
     * @param color        填充颜色 资源ID
     * @param strokeWidth  描边宽度 dpi
     * @param strokeColor  描边颜色 资源ID
     * @param cornerRadius 弧度 dpi
     * @param radii        各个角弧度 dpi
     * @return GradientDrawable
     */
    private static GradientDrawable getDrawable(Context context, int color, float strokeWidth, int strokeColor, int cornerRadius, float[] radii, float size, boolean res) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);

        if (color != -1) {
            drawable.setColor(res ? ContextCompat.getColor(context, color) : color);
        }
        if (strokeWidth != -1 && strokeColor != -1) {
            drawable.setStroke(dip2px(context, strokeWidth), res ? ContextCompat.getColor(context, strokeColor) : strokeColor);
        }

        if (radii != null) {
            drawable.setCornerRadii(radii);
        }
        if (cornerRadius != -1) {
            drawable.setCornerRadius(dip2px(context, cornerRadius));
        }

        if(size > 0){
            int sizePx = dip2px(context, size);
            drawable.setSize(sizePx,sizePx);
        }

        return drawable;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
