/*
 * Connects MatchGroupFragment's tab strip and pager fields to the views with ids data_tab and
 * data_viewpager inside the given root view, and fails if either view is absent or of the wrong
 * type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.cyretor.news.match.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

public class MatchGroupFragment_ViewBinding implements Unbinder {
  private MatchGroupFragment target;

  @UiThread
  public MatchGroupFragment_ViewBinding(MatchGroupFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.data_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.data_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
