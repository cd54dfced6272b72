/* Stand-in for the product maker's own redspot module (com.ehenjoom.redspot), which is not published. */
package com.ehenjoom.redspot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A red dot filling the view's bounds, as an unread mark.
 */
public class RedSpot extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RedSpot(Context context) {
        this(context, null);
    }

    public RedSpot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedSpot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
