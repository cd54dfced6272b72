/*
 * Fills the five view fields of a BBRealDataTeamViewHolder from its item view and clears them
 * again. The constructor looks up each field by resource id through ButterKnife's Utils, which
 * throws if a view is missing or has the wrong type. unbind nulls the target and every field, and
 * it may run only once.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.main.match.view.RoundRectProgressBar;

public class BBRealDataTeamAdapter$BBRealDataTeamViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private BBRealDataTeamAdapter.BBRealDataTeamViewHolder target;

  @UiThread
  public BBRealDataTeamAdapter$BBRealDataTeamViewHolder_ViewBinding(BBRealDataTeamAdapter.BBRealDataTeamViewHolder target,
      View source) {
    this.target = target;

    target.tvHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_home_score, "field 'tvHomeScore'", TextView.class);
    target.pbHome = Utils.findRequiredViewAsType(source, R.id.pb_home, "field 'pbHome'", RoundRectProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbAway = Utils.findRequiredViewAsType(source, R.id.pb_away, "field 'pbAway'", RoundRectProgressBar.class);
    target.tvAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tvAwayScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBRealDataTeamAdapter.BBRealDataTeamViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeScore = null;
    target.pbHome = null;
    target.tvTitle = null;
    target.pbAway = null;
    target.tvAwayScore = null;
  }
}
