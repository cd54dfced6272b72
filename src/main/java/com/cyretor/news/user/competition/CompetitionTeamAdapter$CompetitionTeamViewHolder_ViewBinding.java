/*
 * Connects a CompetitionTeamViewHolder to its layout. The constructor looks up the title TextView
 * and the nested RecyclerView by id in the row view and stores them in the holder's fields,
 * failing if either view is missing or has another type. Until it runs, those fields are null.
 * unbind nulls them again and can be called only once.
 */
package com.cyretor.news.user.competition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CompetitionTeamAdapter$CompetitionTeamViewHolder_ViewBinding implements Unbinder {
  private CompetitionTeamAdapter.CompetitionTeamViewHolder target;

  @UiThread
  public CompetitionTeamAdapter$CompetitionTeamViewHolder_ViewBinding(
      CompetitionTeamAdapter.CompetitionTeamViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.team_item_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_item_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionTeamAdapter.CompetitionTeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check above.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
