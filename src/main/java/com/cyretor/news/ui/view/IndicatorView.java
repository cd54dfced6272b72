/*
 * Draws mCount dots centred in a row, with the dot at index mCurrent in the selected colour.
 * setCount both remeasures and redraws, while setCurrent only redraws, because only the count
 * changes the size. Dots have a fixed 4dp radius and are 12dp apart centre to centre.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyretor.news.R;

/**
 * A row of page dots, centred: the current page's dot in the main colour, the others grey.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private final int mSelectedColor;
    private final int mNormalColor;
    /**
     * Zero draws nothing and measures to the padding alone.
     */
    private int mCount;
    /**
     * Not range-checked: a value outside 0 to mCount-1 leaves every dot grey.
     */
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        // Distance between dot centres, so the gap between edges is 12dp - 8dp = 4dp.
        mSpacing = 12 * density;
        mSelectedColor = getResources().getColor(R.color.common_main);
        mNormalColor = getResources().getColor(R.color.bg_pb_gray);
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    public int getCurrent() {
        return mCurrent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is n diameters plus n-1 gaps; at density 2 with three dots: 3*16 + 2*(24-16) = 64
        // px, plus padding. Math.max keeps a count of zero from subtracting a gap.
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * (mSpacing - 2 * mRadius)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact parent spec replace the wanted size and an at-most spec cap
        // it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = mCount * 2 * mRadius + Math.max(0, mCount - 1) * (mSpacing - 2 * mRadius);
        // x starts at the first centre, half the leftover width in from the left edge; padding is
        // not used here, so the row centres in the whole view.
        float x = (getWidth() - rowWidth) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mSelectedColor : mNormalColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            // Centres step by mSpacing: with the example above in a view exactly 64 px wide, they
            // fall at 8, 32 and 56 px.
            x += mSpacing;
        }
    }
}
