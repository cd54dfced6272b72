/*
 * Binds BBLiveFragment's RecyclerView and loading overlay by resource id, and nulls both in
 * unbind.
 */
package com.cyretor.news.match.detail.live;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBLiveFragment_ViewBinding implements Unbinder {
  private BBLiveFragment target;

  @UiThread
  public BBLiveFragment_ViewBinding(BBLiveFragment target, View source) {
    this.target = target;

    // The fragment layout must contain both ids with matching view classes, or the required lookup
    // throws an exception naming the field.
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBLiveFragment target = this.target;
    // A second unbind throws because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyClerView = null;
    target.flLoading = null;
  }
}
