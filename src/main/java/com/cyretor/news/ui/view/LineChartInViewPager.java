/*
 * Line chart that, while the view's own scaleX is above 1, asks its parent to stop intercepting
 * touches once the finger has moved more than 5 pixels sideways from where it went down. Every
 * event still reaches the chart's own touch handling, and the call made here stays in effect only
 * for the current gesture.
 */
package com.cyretor.news.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class LineChartInViewPager extends LineChart {

    /**
     * Where the current gesture started; written on ACTION_DOWN and read on each ACTION_MOVE.
     */
    PointF downPoint = new PointF();

    public LineChartInViewPager(Context context) {
        super(context);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //当手指按下的时候
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //当手指移动的时候，放大状态下横向滑动时请求父布局不要拦截
                if (getScaleX() > 1) {
                    // Example: down at x=100, move to x=106 gives 6 > 5, so interception is
                    // disabled; vertical distance is never checked.
                    if (Math.abs(event.getX() - downPoint.x) > 5) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
