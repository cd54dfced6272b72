/*
 * Binds the feedback RecyclerView into FeedListFragment and clears it on unbind.
 */
package com.cyretor.news.user.feedback.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class FeedListFragment_ViewBinding implements Unbinder {
  private FeedListFragment target;

  @UiThread
  public FeedListFragment_ViewBinding(FeedListFragment target, View source) {
    this.target = target;

    // Throws if the fragment layout lacks feed_recyclerview or it is not a RecyclerView.
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.feed_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedListFragment target = this.target;
    // Only the first unbind is allowed; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
  }
}
