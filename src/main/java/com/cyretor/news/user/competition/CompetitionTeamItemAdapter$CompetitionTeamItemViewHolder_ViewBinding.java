/*
 * Connects a CompetitionTeamItemViewHolder to its layout. The constructor finds the team name
 * TextView, the logo ImageView and the selection-mark ImageView by id in the row view and assigns
 * them to the holder, throwing if one is missing or has another type. unbind nulls the three
 * fields and clears the target, so a second call throws IllegalStateException.
 */
package com.cyretor.news.user.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CompetitionTeamItemAdapter$CompetitionTeamItemViewHolder_ViewBinding implements Unbinder {
  private CompetitionTeamItemAdapter.CompetitionTeamItemViewHolder target;

  @UiThread
  public CompetitionTeamItemAdapter$CompetitionTeamItemViewHolder_ViewBinding(
      CompetitionTeamItemAdapter.CompetitionTeamItemViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.follow_team_title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.follow_team_icon, "field 'mIcon'", ImageView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.follow_team_select, "field 'mSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionTeamItemAdapter.CompetitionTeamItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mSelect = null;
  }
}
