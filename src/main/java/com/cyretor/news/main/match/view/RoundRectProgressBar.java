/*
 * Keeps max, progress and the fill colour in fields; each setter stores its value and calls
 * invalidate, and onDraw repaints track and fill from those fields on every pass, reusing one
 * RectF for both shapes so drawing allocates nothing.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.king.common.ui.utils.ScreenUtil;

/**
 * A flat progress bar with fully rounded ends: a grey track and, from the left, a filled part of
 * progress / max of its width in the fill colour. Progress is clamped to 0..max; a max of 0 or less
 * shows an empty track. Without an exact height it is DEFAULT_HEIGHT_DP high.
 */
public class RoundRectProgressBar extends View {

    private static final int DEFAULT_HEIGHT_DP = 6;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public RoundRectProgressBar(Context context) {
        this(context, null);
    }

    public RoundRectProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(Color.parseColor("#F2F3F5"));
        mFillPaint.setColor(Color.parseColor("#29B36B"));
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setFillProgressColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height plus vertical padding; resolveSize keeps an exact height, caps this value
        // by an at-most bound, and uses it as is when unspecified.
        int height = ScreenUtil.dip2px(DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize takes the parent's size for both exact and at-most width specs, so the
        // bar fills the width it is offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Padding can leave no area, e.g. a width of 10 with 6 padding on each side; then nothing
        // is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the inner height as corner radius makes each end a semicircle.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        if (mMax <= 0 || mProgress <= 0) {
            return;
        }
        // Example: progress 30, max 120 and an inner width of 200 give a ratio of 0.25 and a fill
        // 50 wide; progress 150 with max 100 is capped to a ratio of 1.
        float ratio = Math.min(mProgress, mMax) / (float) mMax;
        mRect.set(left, top, left + (right - left) * ratio, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
    }
}
