/*
 * Looks up the group_title TextView in a month row's view and stores it in the holder's mTitle,
 * throwing if the id is absent; unbind clears that field again and works only once.
 */
package com.cyretor.news.team.match;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the header row of one month.
 */
public class TeamMatchFragment$MonthViewHolder_ViewBinding implements Unbinder {
  private TeamMatchFragment.MonthViewHolder target;

  @UiThread
  public TeamMatchFragment$MonthViewHolder_ViewBinding(TeamMatchFragment.MonthViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMatchFragment.MonthViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
