package com.cyretor.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager whose pages hold charts. It pages like a plain ViewPager; a chart that scrolls sideways
 * keeps the drag, because ViewPager leaves a horizontal drag to a child that can still scroll that
 * way (and a chart can ask it directly with requestDisallowInterceptTouchEvent, as
 * LineChartInViewPager does).
 */
public class ChartContainerViewPager extends ViewPager {

    public ChartContainerViewPager(Context context) {
        super(context);
    }

    public ChartContainerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
