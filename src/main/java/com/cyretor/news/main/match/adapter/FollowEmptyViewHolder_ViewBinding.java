/*
 * Wires FollowEmptyViewHolder's four view fields and its two click handlers to the item view, and
 * undoes both in unbind. The login and tip views are first found as plain Views, then cast to
 * TextView, stored, and given debouncing click listeners that forward to onViewClicked and
 * onEmptyTvClicked. The two containers are looked up directly by type. Any missing or mistyped
 * view makes the constructor throw.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class FollowEmptyViewHolder_ViewBinding implements Unbinder {
  private FollowEmptyViewHolder target;

  /**
   * Kept so unbind can detach the listener from this exact view after the holder's field has been
   * nulled.
   */
  private View commonLoginView;

  private View commonEmptyTipView;

  @UiThread
  public FollowEmptyViewHolder_ViewBinding(final FollowEmptyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_login, "field 'commonLogin' and method 'onViewClicked'");
    target.commonLogin = Utils.castView(view, R.id.common_login, "field 'commonLogin'", TextView.class);
    commonLoginView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it forwards to the
    // holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_empty_tip, "field 'commonEmptyTip' and method 'onEmptyTvClicked'");
    target.commonEmptyTip = Utils.castView(view, R.id.common_empty_tip, "field 'commonEmptyTip'", TextView.class);
    commonEmptyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyTvClicked();
      }
    });
    target.flNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'flNoData'", FrameLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowEmptyViewHolder target = this.target;
    // A repeated unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonLogin = null;
    target.commonEmptyTip = null;
    target.flNoData = null;
    target.llNoLogin = null;

    // Removing the listeners drops the anonymous classes' references to the holder, which they
    // captured as target.
    commonLoginView.setOnClickListener(null);
    commonLoginView = null;
    commonEmptyTipView.setOnClickListener(null);
    commonEmptyTipView = null;
  }
}
