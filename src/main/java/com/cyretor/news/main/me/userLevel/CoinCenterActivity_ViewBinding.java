/*
 * Connects the coin screen's views and its recharge click to the activity, and undoes that. Each
 * view is found by id under the given root and assigned to its field, and tv_recharge also gets a
 * click listener that calls onViewClicked. unbind nulls every field, removes that listener and may
 * run only once.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.NumUseTTFTextView;

public class CoinCenterActivity_ViewBinding implements Unbinder {
  private CoinCenterActivity target;

  private View tvRechargeView;

  @UiThread
  public CoinCenterActivity_ViewBinding(CoinCenterActivity target) {
    // The one-argument form searches the whole activity window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinCenterActivity_ViewBinding(final CoinCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    // This field is a plain View, so no type cast is checked.
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.ntvBalance = Utils.findRequiredViewAsType(source, R.id.ntv_balance, "field 'ntvBalance'", NumUseTTFTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvSignInDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tvSignInDay'", TextView.class);
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layoutSign'", LinearLayout.class);
    target.rvSignIn = Utils.findRequiredViewAsType(source, R.id.rv_sign_in, "field 'rvSignIn'", RecyclerView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    target.viewPageStatus = Utils.findRequiredViewAsType(source, R.id.view_page_status, "field 'viewPageStatus'", PageStatusView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    // tv_recharge is looked up once and then cast, so the field and the click listener refer to
    // the same view; the reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap opens the recharge screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.ivHeaderBg = null;
    target.commonIndexActivityViewStatusBar = null;
    target.llBalance = null;
    target.ntvBalance = null;
    target.tvTips = null;
    target.tvSignInDay = null;
    target.layoutSign = null;
    target.rvSignIn = null;
    target.llSignIn = null;
    target.rvTask = null;
    target.llNav = null;
    target.viewPageStatus = null;
    target.nsvContent = null;
    target.tvRecharge = null;

    // Detaching the listener drops its hold on target, so the view no longer keeps the activity
    // reachable after unbind.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
