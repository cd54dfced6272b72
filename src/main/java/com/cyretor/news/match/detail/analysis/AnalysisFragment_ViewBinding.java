/*
 * Connects AnalysisFragment's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor finds each view by resource id under the given source view and
 * assigns it to the matching fragment field. Utils.findRequiredViewAsType checks that the view
 * exists and has the expected class. unbind then nulls every one of those fields and the stored
 * target, so the fragment stops holding the views. Each binding object can be unbound only once; a
 * second call throws.
 */
package com.cyretor.news.match.detail.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared by unbind, and
   * null is what marks this binding as already cleared.
   */
  private AnalysisFragment target;

  /**
   * Must run on the UI thread with source being the root that contains every listed id. If any id
   * is missing or its view is of another class, the lookup throws and names the quoted field in
   * its message, so the layout and this list must stay in step.
   */
  @UiThread
  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    // The quoted text is only used in error messages; renaming a fragment field means editing both
    // the assignment and this string by hand.
    target.mHistoryData6 = Utils.findRequiredViewAsType(source, R.id.history_data_6, "field 'mHistoryData6'", TextView.class);
    target.mHistoryData12 = Utils.findRequiredViewAsType(source, R.id.history_data_12, "field 'mHistoryData12'", TextView.class);
    target.mHomeName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'mHomeName'", TextView.class);
    target.mAwayName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'mAwayName'", TextView.class);
    // The field name is kept exactly as the fragment declares it, spelling included, because the
    // assignment writes straight to that field.
    target.mHostoryDataLayout = Utils.findRequiredViewAsType(source, R.id.history_data_layout, "field 'mHostoryDataLayout'", LinearLayout.class);
    // Competition section: icon, name and container layout for each side, plus the section's outer
    // layout.
    target.mCompetitionHomeIcon = Utils.findRequiredViewAsType(source, R.id.competition_home_team_icon, "field 'mCompetitionHomeIcon'", ImageView.class);
    target.mCompetitionAwayIcon = Utils.findRequiredViewAsType(source, R.id.competition_away_team_icon, "field 'mCompetitionAwayIcon'", ImageView.class);
    target.mCompetitionHomeName = Utils.findRequiredViewAsType(source, R.id.competition_home_team_name, "field 'mCompetitionHomeName'", TextView.class);
    target.mCompetitionAwayName = Utils.findRequiredViewAsType(source, R.id.competition_away_team_name, "field 'mCompetitionAwayName'", TextView.class);
    target.mCompetitionLayout = Utils.findRequiredViewAsType(source, R.id.competition_layout, "field 'mCompetitionLayout'", LinearLayout.class);
    target.mCompetitionHomeLayout = Utils.findRequiredViewAsType(source, R.id.competition_home_layout, "field 'mCompetitionHomeLayout'", LinearLayout.class);
    target.mCompetitionAwayLayout = Utils.findRequiredViewAsType(source, R.id.competition_away_layout, "field 'mCompetitionAwayLayout'", LinearLayout.class);
    // History section: the two history texts, the won/draw/lost texts, a title, and per-side icon,
    // name and layout.
    target.mHistory6 = Utils.findRequiredViewAsType(source, R.id.history_6, "field 'mHistory6'", TextView.class);
    target.mHistory12 = Utils.findRequiredViewAsType(source, R.id.history_12, "field 'mHistory12'", TextView.class);
    target.mWon = Utils.findRequiredViewAsType(source, R.id.won_text, "field 'mWon'", TextView.class);
    target.mDraw = Utils.findRequiredViewAsType(source, R.id.draw_text, "field 'mDraw'", TextView.class);
    target.mLost = Utils.findRequiredViewAsType(source, R.id.lost_text, "field 'mLost'", TextView.class);
    target.mHistoryName = Utils.findRequiredViewAsType(source, R.id.history_name, "field 'mHistoryName'", TextView.class);
    target.mHistoryHomeIcon = Utils.findRequiredViewAsType(source, R.id.history_home_team_icon, "field 'mHistoryHomeIcon'", ImageView.class);
    target.mHistoryAwayIcon = Utils.findRequiredViewAsType(source, R.id.history_away_team_icon, "field 'mHistoryAwayIcon'", ImageView.class);
    target.mHistoryHomeName = Utils.findRequiredViewAsType(source, R.id.history_home_team_name, "field 'mHistoryHomeName'", TextView.class);
    target.mHistoryAwayName = Utils.findRequiredViewAsType(source, R.id.history_away_team_name, "field 'mHistoryAwayName'", TextView.class);
    target.mHistoryHomeLayout = Utils.findRequiredViewAsType(source, R.id.history_home_layout, "field 'mHistoryHomeLayout'", LinearLayout.class);
    target.mHistoryAwayLayout = Utils.findRequiredViewAsType(source, R.id.history_away_layout, "field 'mHistoryAwayLayout'", LinearLayout.class);
    // Injury section, laid out the same way as the competition section with home and away parts
    // and an outer layout.
    target.mInjuryHomeIcon = Utils.findRequiredViewAsType(source, R.id.injury_home_team_icon, "field 'mInjuryHomeIcon'", ImageView.class);
    target.mInjuryAwayIcon = Utils.findRequiredViewAsType(source, R.id.injury_away_team_icon, "field 'mInjuryAwayIcon'", ImageView.class);
    target.mInjuryHomeName = Utils.findRequiredViewAsType(source, R.id.injury_home_team_name, "field 'mInjuryHomeName'", TextView.class);
    target.mInjuryAwayName = Utils.findRequiredViewAsType(source, R.id.injury_away_team_name, "field 'mInjuryAwayName'", TextView.class);
    target.mInjuryLayout = Utils.findRequiredViewAsType(source, R.id.injury_layout, "field 'mInjuryLayout'", LinearLayout.class);
    target.mInjuryHomeLayout = Utils.findRequiredViewAsType(source, R.id.injury_home_layout, "field 'mInjuryHomeLayout'", LinearLayout.class);
    target.mInjuryAwayLayout = Utils.findRequiredViewAsType(source, R.id.injury_away_layout, "field 'mInjuryAwayLayout'", LinearLayout.class);
    // Section with ids prefixed after, again with per-side icon, name and layout and one outer
    // layout.
    target.mAfterHomeIcon = Utils.findRequiredViewAsType(source, R.id.after_home_team_icon, "field 'mAfterHomeIcon'", ImageView.class);
    target.mAfterAwayIcon = Utils.findRequiredViewAsType(source, R.id.after_away_team_icon, "field 'mAfterAwayIcon'", ImageView.class);
    target.mAfterHomeName = Utils.findRequiredViewAsType(source, R.id.after_home_team_name, "field 'mAfterHomeName'", TextView.class);
    target.mAfterAwayName = Utils.findRequiredViewAsType(source, R.id.after_away_team_name, "field 'mAfterAwayName'", TextView.class);
    target.mAfterLayout = Utils.findRequiredViewAsType(source, R.id.after_layout, "field 'mAfterLayout'", LinearLayout.class);
    target.mAfterHomeLayout = Utils.findRequiredViewAsType(source, R.id.after_home_layout, "field 'mAfterHomeLayout'", LinearLayout.class);
    target.mAfterAwayLayout = Utils.findRequiredViewAsType(source, R.id.after_away_layout, "field 'mAfterAwayLayout'", LinearLayout.class);
    // The header is a custom view class, so the element with this id in the layout must be a
    // MatchAnalysisHeaderView or the cast check fails.
    target.viewMatchAnalysisHeader = Utils.findRequiredViewAsType(source, R.id.view_match_analysis_header, "field 'viewMatchAnalysisHeader'", MatchAnalysisHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so that the field can be cleared before the views are
    // released.
    AnalysisFragment target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment object may live on without its views; any fragment code
    // reading these fields must expect null.
    target.mHistoryData6 = null;
    target.mHistoryData12 = null;
    target.mHomeName = null;
    target.mAwayName = null;
    target.mHostoryDataLayout = null;
    target.mCompetitionHomeIcon = null;
    target.mCompetitionAwayIcon = null;
    target.mCompetitionHomeName = null;
    target.mCompetitionAwayName = null;
    target.mCompetitionLayout = null;
    target.mCompetitionHomeLayout = null;
    target.mCompetitionAwayLayout = null;
    target.mHistory6 = null;
    target.mHistory12 = null;
    target.mWon = null;
    target.mDraw = null;
    target.mLost = null;
    target.mHistoryName = null;
    target.mHistoryHomeIcon = null;
    target.mHistoryAwayIcon = null;
    target.mHistoryHomeName = null;
    target.mHistoryAwayName = null;
    target.mHistoryHomeLayout = null;
    target.mHistoryAwayLayout = null;
    target.mInjuryHomeIcon = null;
    target.mInjuryAwayIcon = null;
    target.mInjuryHomeName = null;
    target.mInjuryAwayName = null;
    target.mInjuryLayout = null;
    target.mInjuryHomeLayout = null;
    target.mInjuryAwayLayout = null;
    target.mAfterHomeIcon = null;
    target.mAfterAwayIcon = null;
    target.mAfterHomeName = null;
    target.mAfterAwayName = null;
    target.mAfterLayout = null;
    target.mAfterHomeLayout = null;
    target.mAfterAwayLayout = null;
    // Every field assigned in the constructor needs a matching null here; a field added above but
    // left out here keeps its view reachable after unbind.
    target.viewMatchAnalysisHeader = null;
  }
}
