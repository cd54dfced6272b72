/*
 * Looks up the tab strip and the view pager in the given view, failing at once if either id is
 * absent, and stores them on the fragment; unbind nulls them again so the fragment keeps no views
 * once it lets go of its layout.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

/**
 * Binds the date tabs and the pager of the match list.
 */
public class NewMatchAllFragment_ViewBinding implements Unbinder {
  private NewMatchAllFragment target;

  @UiThread
  public NewMatchAllFragment_ViewBinding(NewMatchAllFragment target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchAllFragment target = this.target;
    // Nulling target makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpContent = null;
  }
}
