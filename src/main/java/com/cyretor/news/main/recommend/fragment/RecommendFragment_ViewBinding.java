/*
 * Wires RecommendFragment's view fields to views found in the layout and sends clicks on the type
 * label and the purchased icon to onViewClicked. unbind undoes all of this, after which this
 * binding cannot be used again.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View tvTypeView;
  private View ivPurchasedView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_purchased, "field 'ivPurchased' and method 'onViewClicked'");
    target.ivPurchased = Utils.castView(view, R.id.iv_purchased, "field 'ivPurchased'", ImageView.class);
    ivPurchasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
    target.tvType = null;
    target.ivSwitch = null;
    target.ivPurchased = null;
    target.tlTab = null;
    target.vpContent = null;

    // Clearing the listeners drops their captured reference to the fragment.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivPurchasedView.setOnClickListener(null);
    ivPurchasedView = null;
  }
}
