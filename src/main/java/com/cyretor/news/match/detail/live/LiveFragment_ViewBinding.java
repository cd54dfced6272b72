/*
 * Binds the fragment's RecyclerView and loading overlay from its root view by id; unbind nulls
 * both fields and the target, and throws IllegalStateException if called again.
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

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // The source view must hold both ids with these view classes, or binding fails before either
    // field is usable.
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
    target.flLoading = null;
  }
}
