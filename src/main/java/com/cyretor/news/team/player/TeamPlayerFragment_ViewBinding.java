/*
 * Binds the fragment's single RecyclerView field from its inflated layout and clears it on unbind.
 * A second unbind throws IllegalStateException because the stored target is already null.
 */
package com.cyretor.news.team.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class TeamPlayerFragment_ViewBinding implements Unbinder {
  private TeamPlayerFragment target;

  @UiThread
  public TeamPlayerFragment_ViewBinding(TeamPlayerFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.playr_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
  }
}
