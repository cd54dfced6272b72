package com.cyretor.news.main.recommend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

/**
 * Butter Knife binding for the tab strip and the pager; there are no click listeners to detach.
 */
public class RecommendBbFollowFragment_ViewBinding implements Unbinder {
  private RecommendBbFollowFragment target;

  @UiThread
  public RecommendBbFollowFragment_ViewBinding(RecommendBbFollowFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks either id or a view has another type.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBbFollowFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpContent = null;
  }
}
