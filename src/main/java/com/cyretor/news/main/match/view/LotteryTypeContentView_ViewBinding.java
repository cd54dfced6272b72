/*
 * Connects a LotteryTypeContentView to its inflated layout: the constructor looks up each bound id
 * under the source view, casts it into the target's field and attaches a debounced click listener
 * to ll_1 that forwards to onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and may run only once per instance.
 */
package com.cyretor.news.main.match.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class LotteryTypeContentView_ViewBinding implements Unbinder {
  private LotteryTypeContentView target;

  /**
   * Kept so unbind can detach the listener, which holds the target through the anonymous class.
   */
  private View ll1ClickView;

  @UiThread
  public LotteryTypeContentView_ViewBinding(LotteryTypeContentView target) {
    // The target serves as its own lookup root because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public LotteryTypeContentView_ViewBinding(final LotteryTypeContentView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent; the description names both the field and
    // the click method that need it.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    // The debouncing listener ignores repeated clicks delivered in quick succession, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup and cast in one step; a view of the wrong class fails here rather than at first use.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryTypeContentView target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;

    // Detaching the listener drops its captured reference to the target view.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
  }
}
