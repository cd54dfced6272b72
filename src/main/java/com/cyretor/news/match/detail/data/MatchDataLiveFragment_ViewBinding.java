/*
 * Gives MatchDataLiveFragment its live event list from the source view and takes it away on
 * unbind, so rvContent is null before binding and after.
 */
package com.cyretor.news.match.detail.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the list of live events.
 */
public class MatchDataLiveFragment_ViewBinding implements Unbinder {
  private MatchDataLiveFragment target;

  @UiThread
  public MatchDataLiveFragment_ViewBinding(MatchDataLiveFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDataLiveFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
