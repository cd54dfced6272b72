/*
 * Assigns the team_match_recyclerview RecyclerView to the fragment's mRecyClerView on construction
 * and sets it back to null in unbind.
 */
package com.cyretor.news.team.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the schedule list to the fragment. A missing id throws at bind time.
 */
public class TeamMatchFragment_ViewBinding implements Unbinder {
  private TeamMatchFragment target;

  @UiThread
  public TeamMatchFragment_ViewBinding(TeamMatchFragment target, View source) {
    this.target = target;

    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.team_match_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMatchFragment target = this.target;
    // target is cleared before the field, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
  }
}
