/*
 * Connects NewMatchFollowFragment's four bound view fields to views found under a source view.
 * Clicks on the float label and the sticky bar are routed to onViewClicked, and unbind reverses
 * all of it.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMatchFollowFragment_ViewBinding implements Unbinder {
  private NewMatchFollowFragment target;

  private View tvFloatView;

  private View viewStickyView;

  @UiThread
  public NewMatchFollowFragment_ViewBinding(final NewMatchFollowFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_float, "field 'tvFloat' and method 'onViewClicked'");
    target.tvFloat = Utils.castView(view, R.id.tv_float, "field 'tvFloat'", TextView.class);
    tvFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sticky, "field 'viewSticky' and method 'onViewClicked'");
    target.viewSticky = view;
    viewStickyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchFollowFragment target = this.target;
    // A second unbind throws. Otherwise the fragment's view fields and both click listeners are
    // cleared, so neither keeps the other reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
    target.tvFloat = null;
    target.viewSticky = null;

    tvFloatView.setOnClickListener(null);
    tvFloatView = null;
    viewStickyView.setOnClickListener(null);
    viewStickyView = null;
  }
}
