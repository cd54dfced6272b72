package com.cyretor.news.main.recommend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyretor.news.R;

/**
 * Butter Knife binding for the tab strip and the pager; there are no click listeners to detach.
 */
public class RecommendFbAllFragment_ViewBinding implements Unbinder {
  private RecommendFbAllFragment target;

  @UiThread
  public RecommendFbAllFragment_ViewBinding(RecommendFbAllFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks either id or a view has another type.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFbAllFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpContent = null;
  }
}
