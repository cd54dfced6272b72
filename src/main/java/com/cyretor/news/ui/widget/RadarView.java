package com.cyretor.news.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.king.common.ui.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar (spider) chart of a player's abilities: one axis per title, starting at the top and going
 * clockwise, with a grey web of LEVELS rings and the polygon of the scores filled in green. Scores
 * are out of MAX_VALUE and are clamped to 0..MAX_VALUE. Titles and scores are paired by index; the
 * number of axes is the smaller of the two list sizes, and fewer than three axes draw nothing.
 */
public class RadarView extends View {

    private static final int MAX_VALUE = 100;
    private static final int LEVELS = 4;

    private final List<String> mTitles = new ArrayList<>();
    private final List<Integer> mData = new ArrayList<>();

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(Color.parseColor("#D9D9D9"));
        mWebPaint.setStrokeWidth(ScreenUtil.dip2px(1));
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.parseColor("#6600C763"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.parseColor("#00C763"));
        mLinePaint.setStrokeWidth(ScreenUtil.dip2px(1.5f));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(ScreenUtil.dip2px(11));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        invalidate();
    }

    public void setData(List<Integer> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(mTitles.size(), mData.size());
        if (count < 3) {
            return;
        }
        float textHeight = mTextPaint.getTextSize();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - textHeight * 2;
        if (radius <= 0) {
            return;
        }
        double step = 2 * Math.PI / count;

        // web: LEVELS rings and the axes
        for (int level = 1; level <= LEVELS; level++) {
            float r = radius * level / LEVELS;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = x(cx, r, step * i);
                float y = y(cy, r, step * i);
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, step * i), y(cy, radius, step * i), mWebPaint);
        }

        // the scores
        mPath.reset();
        for (int i = 0; i < count; i++) {
            Integer value = mData.get(i);
            int v = value == null ? 0 : Math.max(0, Math.min(MAX_VALUE, value));
            float r = radius * v / MAX_VALUE;
            float x = x(cx, r, step * i);
            float y = y(cy, r, step * i);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mFillPaint);
        canvas.drawPath(mPath, mLinePaint);

        // the titles, just outside the web
        for (int i = 0; i < count; i++) {
            String title = mTitles.get(i);
            if (title == null) {
                continue;
            }
            float r = radius + textHeight;
            canvas.drawText(title, x(cx, r, step * i), y(cy, r, step * i) + textHeight / 3, mTextPaint);
        }
    }

    /** Axis angles start at the top and go clockwise. */
    private static float x(float cx, float r, double angle) {
        return (float) (cx + r * Math.sin(angle));
    }

    private static float y(float cy, float r, double angle) {
        return (float) (cy - r * Math.cos(angle));
    }
}
