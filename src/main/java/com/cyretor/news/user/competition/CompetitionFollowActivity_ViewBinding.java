/*
 * Looks up the two RecyclerViews by id under the given root and assigns them to the activity's
 * package-visible fields; the one-argument constructor uses the window's decor view as that root.
 */
package com.cyretor.news.user.competition;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds CompetitionFollowActivity's two lists to its fields; unbind() clears them.
 */
public class CompetitionFollowActivity_ViewBinding implements Unbinder {
  private CompetitionFollowActivity target;

  @UiThread
  public CompetitionFollowActivity_ViewBinding(CompetitionFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionFollowActivity_ViewBinding(CompetitionFollowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.rvCompetitionType = Utils.findRequiredViewAsType(source, R.id.rv_competition_type, "field 'rvCompetitionType'", RecyclerView.class);
    target.rvCompetitionTeam = Utils.findRequiredViewAsType(source, R.id.rv_competition_team, "field 'rvCompetitionTeam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionFollowActivity target = this.target;
    // A second unbind throws instead of clearing again, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompetitionType = null;
    target.rvCompetitionTeam = null;
  }
}
