package com.cyretor.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * The tab strip of the data pages (积分榜/球员榜/球队榜/赛程): a FlycoTabLayout CommonTabLayout, fed with
 * setTabData and kept in step with its pager by setCurrentTab and the tab-select listener.
 */
public class DataTabLayout extends CommonTabLayout {

    public DataTabLayout(Context context) {
        super(context);
    }

    public DataTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
