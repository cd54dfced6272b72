package com.cyretor.news.util.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Ties a TabLayout to a ViewPager with one custom tab view per page: the subclass gives the
 * layout (getLayoutId), fills it from the page's item (setData) and restyles it on selection
 * (selectTab). init may be called again with a new pager adapter; it rebuilds the tabs.
 */
public abstract class AbsTabLayoutHelper<T> implements ITabStatusHandler<T> {

    /**
     * The application context, for the subclasses' colours and text appearances.
     */
    protected static Context sContext;

    /**
     * The items in tab order, one per tab.
     */
    protected List<T> mList;

    protected TabLayout mTabLayout;

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    /**
     * The pager must already have its adapter: the tabs are made from its pages.
     */
    @Override
    public void init(ViewPager viewPager, TabLayout tabLayout, List<T> dataList, int currentPosition) {
        sContext = tabLayout.getContext().getApplicationContext();
        mList = dataList;
        if (mTabLayout != null && mOnTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mOnTabSelectedListener);
        }
        mTabLayout = tabLayout;
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(getLayoutId());
            if (i < mList.size()) {
                setData(tab.getCustomView(), mList.get(i));
            }
            selectTab(tab, i == currentPosition);
        }
        mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        TabLayout.Tab current = tabLayout.getTabAt(currentPosition);
        if (current != null) {
            current.select();
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Fills every tab view again from mList, after its items changed.
     */
    @Override
    public void refreshData() {
        if (mTabLayout == null) {
            return;
        }
        for (int i = 0; i < mTabLayout.getTabCount() && i < mList.size(); i++) {
            View view = mTabLayout.getTabAt(i).getCustomView();
            if (view != null) {
                setData(view, mList.get(i));
            }
        }
    }
}
