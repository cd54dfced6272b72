package com.cyretor.news.match.list;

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

/**
 * ButterKnife binding for the fragment's views and its refresh-button click.
 */
public class MatchListFragment_ViewBinding implements Unbinder {
  private MatchListFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View refreshView;

  @UiThread
  public MatchListFragment_ViewBinding(final MatchListFragment target, View source) {
    this.target = target;

    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.immediate_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'OnRefreshClick'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", ImageView.class);
    refreshView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
    target.mRefreshLayout = null;
    target.mRefresh = null;

    // Removes the listener so the button no longer references the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
