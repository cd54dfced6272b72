/*
 * Binds the fragment's list, refresh layout and refresh button, and routes button taps to
 * OnRefreshClick(). unbind() clears the three fields and detaches the click listener. It can run
 * only once; a second call throws.
 */
package com.cyretor.news.match.follow;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MatchFollowFragment_ViewBinding implements Unbinder {
  private MatchFollowFragment target;

  /**
   * Kept so that unbind() can remove the click listener set on it.
   */
  private View refreshView;

  @UiThread
  public MatchFollowFragment_ViewBinding(final MatchFollowFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.follow_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, so if the id is missing the failure
    // message names both.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'OnRefreshClick'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", ImageView.class);
    refreshView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts only one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
    target.mRefreshLayout = null;
    target.mRefresh = null;

    // Removing the listener releases its reference to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
