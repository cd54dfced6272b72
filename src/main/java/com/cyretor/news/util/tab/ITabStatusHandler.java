/*
 * Contract for custom TabLayout tab views over a list of T. It is bound to a ViewPager, a
 * TabLayout, the items and a start position. It inflates one layout per tab, fills it from one
 * item, and restyles it whenever the tab's selected state flips.
 */
package com.cyretor.news.util.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface ITabStatusHandler<T> {

    void init(ViewPager viewPager, TabLayout tabLayout, List<T> dataList, int currentPosition);

    /**
     * 状态改变的回调
     *
     * @param tab
     * @param isSelected
     */
    void selectTab(TabLayout.Tab tab, boolean isSelected);

    int getLayoutId();

    void setData(View view, T t);

    void refreshData();
}
