package com.cyretor.news.main.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

/**
 * Butter Knife binding for the status bar placeholder, the channel tabs and the pager; there are
 * no click listeners to detach.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks an id or a view has another type.
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
    target.tlTab = null;
    target.vpContent = null;
  }
}
