/*
 * Connects RechargeActivity to its layout. The constructor finds each bound view by id and fails
 * if one is missing or has the wrong type. It routes clicks on the pay and agreement views to
 * onViewClicked through debouncing listeners, and keeps those two views so unbind can detach the
 * listeners after nulling the activity's fields. The one-argument constructor searches the
 * window's decor view.
 */
package com.cyretor.news.main.recommend.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View tvPayView;

  private View tvBuyProtocolView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'viewStatusBar'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    // The pay view is both a field and a click target, so it is found once and then cast. The
    // agreement view has no field and is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // cleared, so a fast double tap on pay runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_protocol, "method 'onViewClicked'");
    tvBuyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // The nulled target makes a second unbind call throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.toolbarLayout = null;
    target.tvBalance = null;
    target.rvRecharge = null;
    target.flEmpty = null;
    target.tvPay = null;
    target.tvTips = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which they
    // captured as target.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvBuyProtocolView.setOnClickListener(null);
    tvBuyProtocolView = null;
  }
}
