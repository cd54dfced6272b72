/*
 * Assigns CoinDetailActivity's annotated fields from views in its layout and sends clicks on the
 * date label and the recharge button to onViewClicked. unbind undoes both steps. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches a given root.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.NumUseTTFTextView;

public class CoinDetailActivity_ViewBinding implements Unbinder {
  private CoinDetailActivity target;

  private View tvDateView;

  private View tvRechargeView;

  @UiThread
  public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
    // The decor view is the window's top view, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDetailActivity_ViewBinding(final CoinDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", NumUseTTFTextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The raw view is kept only so unbind can detach its listener after the activity's fields are
    // nulled.
    tvDateView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding to
    // onViewClicked. Both clickable views share this one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.viewPageStatus = Utils.findRequiredViewAsType(source, R.id.view_page_status, "field 'viewPageStatus'", PageStatusView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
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
    CoinDetailActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
    target.tvNum = null;
    target.tvIn = null;
    target.tvDate = null;
    target.tvOut = null;
    target.rvContent = null;
    target.viewPageStatus = null;
    target.llContent = null;
    target.tvRecharge = null;

    // The listeners are removed so these views no longer call back into the activity once it is
    // unbound.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
