/*
 * Binds PurchasedActivity's status bar spacer field to its view by id and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, and a missing view makes
 * binding fail.
 */
package com.cyretor.news.main.recommend.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class PurchasedActivity_ViewBinding implements Unbinder {
  private PurchasedActivity target;

  @UiThread
  public PurchasedActivity_ViewBinding(PurchasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedActivity_ViewBinding(PurchasedActivity target, View source) {
    this.target = target;

    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedActivity target = this.target;
    // A second unbind throws, because the target is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
  }
}
