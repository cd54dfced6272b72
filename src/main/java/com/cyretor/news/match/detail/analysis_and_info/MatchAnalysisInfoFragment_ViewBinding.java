/*
 * Looks up 23 views by id in the fragment's root view and assigns each one to the matching field
 * of the fragment, then sets them all back to null on unbind. A missing view, or one of the wrong
 * type, makes findRequiredViewAsType fail and names the field in its message.
 */
package com.cyretor.news.match.detail.analysis_and_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class MatchAnalysisInfoFragment_ViewBinding implements Unbinder {
  private MatchAnalysisInfoFragment target;

  @UiThread
  public MatchAnalysisInfoFragment_ViewBinding(MatchAnalysisInfoFragment target, View source) {
    this.target = target;

    // The first seven lookups cover the injury section: icons, names, the per-side layouts and
    // their container.
    target.injuryHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.injury_home_team_icon, "field 'injuryHomeTeamIcon'", ImageView.class);
    target.injuryHomeTeamName = Utils.findRequiredViewAsType(source, R.id.injury_home_team_name, "field 'injuryHomeTeamName'", TextView.class);
    target.injuryAwayTeamName = Utils.findRequiredViewAsType(source, R.id.injury_away_team_name, "field 'injuryAwayTeamName'", TextView.class);
    target.injuryAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.injury_away_team_icon, "field 'injuryAwayTeamIcon'", ImageView.class);
    target.injuryHomeLayout = Utils.findRequiredViewAsType(source, R.id.injury_home_layout, "field 'injuryHomeLayout'", LinearLayout.class);
    target.injuryAwayLayout = Utils.findRequiredViewAsType(source, R.id.injury_away_layout, "field 'injuryAwayLayout'", LinearLayout.class);
    target.injuryLayout = Utils.findRequiredViewAsType(source, R.id.injury_layout, "field 'injuryLayout'", LinearLayout.class);
    // The home summary: avatar, name, and three text and card pairs.
    target.civHome = Utils.findRequiredViewAsType(source, R.id.civ_home, "field 'civHome'", CircleImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvHomeFavorableInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_favorable_info, "field 'tvHomeFavorableInfo'", TextView.class);
    target.cvHomeFavorableInfo = Utils.findRequiredViewAsType(source, R.id.cv_home_favorable_info, "field 'cvHomeFavorableInfo'", CardView.class);
    target.tvHomeUnfavorableInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_unfavorable_info, "field 'tvHomeUnfavorableInfo'", TextView.class);
    target.cvHomeUnfavorableInfo = Utils.findRequiredViewAsType(source, R.id.cv_home_unfavorable_info, "field 'cvHomeUnfavorableInfo'", CardView.class);
    target.tvHomeCenterInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_center_info, "field 'tvHomeCenterInfo'", TextView.class);
    target.cvHomeCenterInfo = Utils.findRequiredViewAsType(source, R.id.cv_home_center_info, "field 'cvHomeCenterInfo'", CardView.class);
    // The away summary mirrors the home one, field for field.
    target.civAway = Utils.findRequiredViewAsType(source, R.id.civ_away, "field 'civAway'", CircleImageView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.tvAwayFavorableInfo = Utils.findRequiredViewAsType(source, R.id.tv_away_favorable_info, "field 'tvAwayFavorableInfo'", TextView.class);
    target.cvAwayFavorableInfo = Utils.findRequiredViewAsType(source, R.id.cv_away_favorable_info, "field 'cvAwayFavorableInfo'", CardView.class);
    target.tvAwayUnfavorableInfo = Utils.findRequiredViewAsType(source, R.id.tv_away_unfavorable_info, "field 'tvAwayUnfavorableInfo'", TextView.class);
    target.cvAwayUnfavorableInfo = Utils.findRequiredViewAsType(source, R.id.cv_away_unfavorable_info, "field 'cvAwayUnfavorableInfo'", CardView.class);
    target.tvAwayCenterInfo = Utils.findRequiredViewAsType(source, R.id.tv_away_center_info, "field 'tvAwayCenterInfo'", TextView.class);
    target.cvAwayCenterInfo = Utils.findRequiredViewAsType(source, R.id.cv_away_center_info, "field 'cvAwayCenterInfo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnalysisInfoFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from holding onto the views once they are unbound.
    target.injuryHomeTeamIcon = null;
    target.injuryHomeTeamName = null;
    target.injuryAwayTeamName = null;
    target.injuryAwayTeamIcon = null;
    target.injuryHomeLayout = null;
    target.injuryAwayLayout = null;
    target.injuryLayout = null;
    target.civHome = null;
    target.tvHome = null;
    target.tvHomeFavorableInfo = null;
    target.cvHomeFavorableInfo = null;
    target.tvHomeUnfavorableInfo = null;
    target.cvHomeUnfavorableInfo = null;
    target.tvHomeCenterInfo = null;
    target.cvHomeCenterInfo = null;
    target.civAway = null;
    target.tvAway = null;
    target.tvAwayFavorableInfo = null;
    target.cvAwayFavorableInfo = null;
    target.tvAwayUnfavorableInfo = null;
    target.cvAwayUnfavorableInfo = null;
    target.tvAwayCenterInfo = null;
    target.cvAwayCenterInfo = null;
  }
}
