/*
 * Binds a PushBbDefView's fields to the views in its inflated layout and routes clicks on the
 * content row to the view's onViewClicked. The constructor looks up each view by id in source and
 * checks its type. unbind nulls the fields and removes the listener, and it is allowed only once
 * per binding.
 */
package com.cyretor.news.ui.view.push;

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

public class PushBbDefView_ViewBinding implements Unbinder {
  private PushBbDefView target;

  /**
   * Kept so unbind can detach the click listener after target.llContent has been nulled.
   */
  private View llContentView;

  @UiThread
  public PushBbDefView_ViewBinding(PushBbDefView target) {
    // Searches the view's own children; PushBbDefView itself binds against its inflated layout
    // before adding it, which uses the two-argument form.
    this(target, target);
  }

  @UiThread
  public PushBbDefView_ViewBinding(final PushBbDefView target, View source) {
    this.target = target;

    View view;
    target.ivCompetition = Utils.findRequiredViewAsType(source, R.id.iv_competition, "field 'ivCompetition'", ImageView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    // The row is found once as a plain View to attach the listener, then cast to LinearLayout for
    // the field; a missing id or wrong type throws here.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // Debouncing drops a click that closely follows another, so a double tap opens the detail
    // screen only once.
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
    PushBbDefView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompetition = null;
    target.tvCompetition = null;
    target.ivHome = null;
    target.tvHome = null;
    target.tvStatus = null;
    target.tvScore = null;
    target.ivAway = null;
    target.tvAway = null;
    target.llContent = null;

    // Removing the listener drops its reference to the old target.
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
