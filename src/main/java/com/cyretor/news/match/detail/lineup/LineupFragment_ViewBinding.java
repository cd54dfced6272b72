/*
 * Connects LineupFragment's @BindView fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each of the 19 ids in source and writes each view
 * straight into the fragment's field, which is why those fields are package-private and live in
 * the same package. unbind sets all of the same fields back to null and drops the target, so the
 * fragment holds no view references once its view is gone.
 */
package com.cyretor.news.match.detail.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LineupFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private LineupFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws an exception naming the field when an
   * id is missing from source or its view has another type, so the layout and these fields must
   * change together.
   */
  @UiThread
  public LineupFragment_ViewBinding(LineupFragment target, View source) {
    this.target = target;

    target.civHome = Utils.findRequiredViewAsType(source, R.id.civ_home, "field 'civHome'", CircleImageView.class);
    target.civAway = Utils.findRequiredViewAsType(source, R.id.civ_away, "field 'civAway'", CircleImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tvHomeFormation = Utils.findRequiredViewAsType(source, R.id.tv_home_formation, "field 'tvHomeFormation'", TextView.class);
    target.tvAwayFormation = Utils.findRequiredViewAsType(source, R.id.tv_away_formation, "field 'tvAwayFormation'", TextView.class);
    target.viewLineupFormationChart = Utils.findRequiredViewAsType(source, R.id.view_lineup_formation_chart, "field 'viewLineupFormationChart'", LineupFormationChartView.class);
    target.lineupHomeTeamIconFirst = Utils.findRequiredViewAsType(source, R.id.lineup_home_team_icon_first, "field 'lineupHomeTeamIconFirst'", ImageView.class);
    target.lineupAwayTeamIconFirst = Utils.findRequiredViewAsType(source, R.id.lineup_away_team_icon_first, "field 'lineupAwayTeamIconFirst'", ImageView.class);
    target.lineupHomeTeamNameFirst = Utils.findRequiredViewAsType(source, R.id.lineup_home_team_name_first, "field 'lineupHomeTeamNameFirst'", TextView.class);
    target.lineupAwayTeamNameFirst = Utils.findRequiredViewAsType(source, R.id.lineup_away_team_name_first, "field 'lineupAwayTeamNameFirst'", TextView.class);
    target.lineupHomeLayoutFirst = Utils.findRequiredViewAsType(source, R.id.lineup_home_layout_first, "field 'lineupHomeLayoutFirst'", LinearLayout.class);
    target.lineupAwayLayoutFirst = Utils.findRequiredViewAsType(source, R.id.lineup_away_layout_first, "field 'lineupAwayLayoutFirst'", LinearLayout.class);
    target.mHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.lineup_home_team_icon, "field 'mHomeTeamIcon'", ImageView.class);
    target.mAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.lineup_away_team_icon, "field 'mAwayTeamIcon'", ImageView.class);
    target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.lineup_home_team_name, "field 'mHomeTeamName'", TextView.class);
    target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.lineup_away_team_name, "field 'mAwayTeamName'", TextView.class);
    target.mHomeLayout = Utils.findRequiredViewAsType(source, R.id.lineup_home_layout, "field 'mHomeLayout'", LinearLayout.class);
    target.mAwayLayout = Utils.findRequiredViewAsType(source, R.id.lineup_away_layout, "field 'mAwayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field first, so calling unbind a second time
    // throws IllegalStateException instead of doing nothing.
    LineupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a new bound field needs a line
    // in both places.
    target.civHome = null;
    target.civAway = null;
    target.tvHomeName = null;
    target.tvAwayName = null;
    target.tvHomeFormation = null;
    target.tvAwayFormation = null;
    target.viewLineupFormationChart = null;
    target.lineupHomeTeamIconFirst = null;
    target.lineupAwayTeamIconFirst = null;
    target.lineupHomeTeamNameFirst = null;
    target.lineupAwayTeamNameFirst = null;
    target.lineupHomeLayoutFirst = null;
    target.lineupAwayLayoutFirst = null;
    target.mHomeTeamIcon = null;
    target.mAwayTeamIcon = null;
    target.mHomeTeamName = null;
    target.mAwayTeamName = null;
    target.mHomeLayout = null;
    target.mAwayLayout = null;
  }
}
