/*
 * Draws repeated, rotated text over a view group by adding a full-size FrameLayout whose
 * background is a custom Drawable. One shared Watermark holds the text, color, size, rotation and
 * layering settings, and the chained setters change that shared state. Each show call copies the
 * current color, size and rotation into a new drawable, so later setter calls leave watermarks
 * already shown unchanged. The drawable tiles the text row by row across a rotated canvas whenever
 * the framework draws the frame.
 */
package com.cyretor.news.main.recommend.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Watermark {

    private String mText;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;
    private boolean mForeground;

    private Watermark() {
        mText = "";
        mTextColor = 0xfff2f2f2;
        mTextSize = 36;
        mRotation = 25;
        mForeground = true;
    }

    private static Watermark sInstance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * settings made anywhere apply to every later show call.
     */
    public static Watermark getInstance() {
        if (sInstance == null) {
            synchronized (Watermark.class) {
                sInstance = new Watermark();
            }
        }
        return sInstance;
    }

    /**
     * 设置文字
     */
    public Watermark setText(String text) {
        mText = text;
        // Returns the shared instance so setters can be chained after getInstance().
        return sInstance;
    }

    /**
     * 设置颜色
     */
    public Watermark setTextColor(int color) {
        mTextColor = color;
        return sInstance;
    }

    /**
     * 设置字体大小
     */
    public Watermark setTextSize(float size) {
        mTextSize = size;
        return sInstance;
    }

    /**
     * 设置文字旋转角度
     */
    public Watermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }

    /**
     * 设置层级
     */
    public Watermark setForeground(boolean foreground) {
        mForeground = foreground;
        return sInstance;
    }

    /**
     * Converts sp to whole pixels with the display's scaledDensity, adding 0.5 to round to
     * nearest; e.g. 14 sp at 2.75 gives 38.5 + 0.5 = 39. A null context yields -1.
     */
    public static int sp2px(Context context, float sp) {
        if (context == null) {
            return -1;
        }
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 展示水印
     */
    public void show(ViewGroup targetGroup) {
        show(targetGroup, mText);
    }

    /**
     * 展示水印
     */
    public void show(Activity activity) {
        show(activity, mText);
    }

    /**
     * 展示水印
     *
     * @param activity 目标Activity
     * @param text     水印字体
     */
    public void show(Activity activity, String text) {
        // Targets the activity's android.R.id.content container, the parent of the views set
        // through setContentView.
        show((ViewGroup) activity.findViewById(android.R.id.content), text);
    }

    /**
     * 展示水印
     */
    public void show(ViewGroup targetGroup, String text) {
        // A fresh drawable per call: the text comes from the argument, the style from the shared
        // settings as they are now.
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.mText = text;
        watermarkDrawable.mTextColor = mTextColor;
        watermarkDrawable.mTextSize = mTextSize;
        watermarkDrawable.mRotation = mRotation;

        // Matching the parent in both directions makes the drawable's bounds cover the whole
        // target group.
        FrameLayout watermarkFrame = new FrameLayout(targetGroup.getContext());
        watermarkFrame.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        //2.设置水印背景,一个watermarkFrame只会有一个水印背景view
        watermarkFrame.setBackground(watermarkDrawable);

        //3.添加到目标视图中
        if (mForeground) {
            // With mForeground set the frame is inserted as child 0; otherwise it is appended
            // after the existing children. Every call adds another frame, so repeated calls on one
            // group stack frames unless the group is cleared first.
            targetGroup.addView(watermarkFrame, 0);
        } else {
            targetGroup.addView(watermarkFrame);
        }
    }

    private class WatermarkDrawable extends Drawable {

        private Paint mPaint;
        private String mText;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;


        WatermarkDrawable() {
            mPaint = new Paint();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            //1.获取父控件尺寸
            int width = getBounds().right;
            int height = getBounds().bottom;
            // Diagonal of the bounds; rows and columns run past the visible edges so the rotated
            // text still reaches the corners. E.g. 300 by 400 gives 500.
            int length = (int) Math.sqrt(width * width + height * height);

            //2.绘制文字
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            mPaint.setAntiAlias(true);
            float textLen = mPaint.measureText(mText);
            // Text measuring zero width draws nothing; returning here also keeps the column step
            // below from being zero.
            if (textLen <= 0) {
                return;
            }

            //3.旋转画布
            canvas.drawColor(Color.TRANSPARENT);
            canvas.rotate(mRotation);

            int line = 0;
            //4.绘制水印文字
            for (int y = -length * 2 / 10; y <= length; y += length / 10) {
                // Columns start at -width, shifted right by one text length on odd rows, and step
                // two text lengths, so rows interleave like bricks; with width 300 and text 120
                // px, row 0 starts at -300 and row 1 at -180, both stopping before 600.
                for (float x = -width + line % 2 * textLen; x < width * 2; x += (textLen * 2)) {
                    canvas.drawText(mText, x, y, mPaint);
                }
                line++;
            }
            canvas.save();
            canvas.restore();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reported as translucent so the framework does not treat this background as hiding
            // what lies beneath.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
