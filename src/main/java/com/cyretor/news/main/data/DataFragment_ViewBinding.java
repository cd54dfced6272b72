/*
 * Connects a DataFragment to its layout: the constructor fills the status bar view, more tab, more
 * icon, tab layout and pager fields, and routes clicks on the more tab to onMoreClick. unbind
 * clears those fields and removes the click listener, and it may be called only once.
 */
package com.cyretor.news.main.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

public class DataFragment_ViewBinding implements Unbinder {
    private DataFragment target;

    private View moreTabView;

    @UiThread
    public DataFragment_ViewBinding(DataFragment target, View source) {
        this.target = target;

        View view;
        target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
        // One lookup serves both the mMoreTab field and the click handler, so the view is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.more_tab, "field 'mMoreTab' and method 'onMoreClick'");
        target.mMoreTab = Utils.castView(view, R.id.more_tab, "field 'mMoreTab'", RelativeLayout.class);
        // Kept so unbind can remove the listener from the same view after the fragment's fields
        // are nulled.
        moreTabView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
        target.mMoreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'mMoreIcon'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.data_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is nulled on the first call.
        DataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonIndexActivityViewStatusBar = null;
        target.mMoreTab = null;
        target.mMoreIcon = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        moreTabView.setOnClickListener(null);
        moreTabView= null;
    }
}
