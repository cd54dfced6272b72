/*
 * Connects PayWayActivity's annotated fields to views in the layout and sends clicks on the WeChat
 * row and the pay button to onViewClicked. The constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. unbind reverses the work by clearing the fields
 * and click listeners, and it may run only once.
 */
package com.cyretor.news.main.recommend.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class PayWayActivity_ViewBinding implements Unbinder {
  private PayWayActivity target;

  private View llWechatView;

  private View tvPayView;

  @UiThread
  public PayWayActivity_ViewBinding(PayWayActivity target) {
    // With only the activity given, the lookup searches its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'viewStatusBar'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    View view;
    // The view is also kept in llWechatView so unbind can remove its listener after the activity
    // field has been cleared.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // sends only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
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
    PayWayActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the target was dropped
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.toolbarLayout = null;
    target.tvPayMoney = null;
    target.llWechat = null;
    target.tvPay = null;

    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
