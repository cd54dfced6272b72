/*
 * setDataAndRefresh turns the raw list into mValues and invalidates the view. onDraw then works
 * out the plot area, the scale and the point positions from mValues on every pass, so that list is
 * the only state the two share. The paints are set up once in the constructor, and the path object
 * is reused across draws.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.king.common.ui.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "方案走势" line chart of an expert's recent plan records: the entries are plotted left to right
 * in list order, evenly spaced, each as a dot with its value above, joined by a line, with the
 * lowest value (or 0, if lower) at the bottom and the highest at the top. The list comes raw from
 * the JSON, so an entry is read as a number, or a string holding one; anything else counts as 0.
 */
public class SchemeRecordChartView extends View {

    /**
     * Filled only by setDataAndRefresh; list order is the left-to-right drawing order.
     */
    private final List<Float> mValues = new ArrayList<>();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public SchemeRecordChartView(Context context) {
        this(context, null);
    }

    public SchemeRecordChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisPaint.setColor(Color.parseColor("#E5E5E5"));
        mAxisPaint.setStrokeWidth(ScreenUtil.dip2px(1));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.parseColor("#FF4C44"));
        mLinePaint.setStrokeWidth(ScreenUtil.dip2px(1.5f));
        mDotPaint.setColor(Color.parseColor("#FF4C44"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(ScreenUtil.dip2px(10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Each call replaces the previous entries, and a null list clears the chart.
     */
    public void setDataAndRefresh(List goodsScoreData) {
        mValues.clear();
        if (goodsScoreData != null) {
            for (Object item : goodsScoreData) {
                mValues.add(toValue(item));
            }
        }
        invalidate();
    }

    /**
     * Example: 4 gives 4.0, " 2.5 " gives 2.5 after the trim, and "abc", null or a boolean gives
     * 0.
     */
    private static float toValue(Object item) {
        if (item instanceof Number) {
            return ((Number) item).floatValue();
        }
        if (item instanceof String) {
            try {
                return Float.parseFloat(((String) item).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list draws nothing, not even the baseline.
        if (mValues.isEmpty()) {
            return;
        }
        float margin = ScreenUtil.dip2px(16);
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        // One text-size line is kept free above the plot so the label over the highest dot stays
        // inside the view.
        float top = getPaddingTop() + margin + mTextPaint.getTextSize();
        float bottom = getHeight() - getPaddingBottom() - margin;
        // A view too small for the margins draws nothing.
        if (right <= left || bottom <= top) {
            return;
        }
        // Starting both at 0 keeps 0 inside the range. For 3, 5, 8 the range is 0..8; for -2, 4 it
        // is -2..4.
        float min = 0;
        float max = 0;
        for (float v : mValues) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // Only an all-zero list gives max - min == 0; using 1 avoids dividing by zero and puts
        // every dot on the baseline.
        float range = max - min == 0 ? 1 : max - min;
        // Example: 5 values over 400 px gives stepX 100, so x is 0, 100, … 400 from left. A single
        // value gets step 0 and is centred by startX.
        float stepX = mValues.size() > 1 ? (right - left) / (mValues.size() - 1) : 0;
        float startX = mValues.size() > 1 ? left : (left + right) / 2;

        canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
        mPath.reset();
        float dotRadius = ScreenUtil.dip2px(3);
        for (int i = 0; i < mValues.size(); i++) {
            float value = mValues.get(i);
            float x = startX + stepX * i;
            // Example: min 0, range 8 and value 4 place the dot halfway between bottom and top.
            float y = bottom - (value - min) / range * (bottom - top);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        // The line is drawn before the dots so that the dots cover its joints.
        canvas.drawPath(mPath, mLinePaint);
        for (int i = 0; i < mValues.size(); i++) {
            float value = mValues.get(i);
            float x = startX + stepX * i;
            float y = bottom - (value - min) / range * (bottom - top);
            canvas.drawCircle(x, y, dotRadius, mDotPaint);
            // The label's baseline sits two radii above the dot's centre, one radius above its
            // top.
            canvas.drawText(format(value), x, y - dotRadius * 2, mTextPaint);
        }
    }

    /** Whole numbers without a decimal point: 3.0 shows "3", 2.5 shows "2.5". */
    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
