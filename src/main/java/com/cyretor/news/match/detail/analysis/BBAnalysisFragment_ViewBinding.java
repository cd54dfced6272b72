/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the three filter toggles to onViewClicked. The constructor looks up every id in source.
 * Butterknife's Utils helpers throw IllegalStateException when a required view is missing or has
 * the wrong type, so a layout lacking any of these ids fails at bind time rather than later.
 * unbind reverses the work once: it nulls every field on the target, detaches the three listeners
 * and clears its own references, and a second call throws.
 */
package com.cyretor.news.match.detail.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BBAnalysisFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewSameTeam;

  private View viewSameMatch;

  private View viewSameTeam2;

  @UiThread
  public BBAnalysisFragment_ViewBinding(final BBAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first because it is needed both as a field and as a
    // click source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_same_team, "field 'tvSameTeam' and method 'onViewClicked'");
    target.tvSameTeam = Utils.castView(view, R.id.tv_same_team, "field 'tvSameTeam'", TextView.class);
    viewSameTeam = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, which guards the toggles against a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tv_won, "field 'tvWon'", TextView.class);
    target.tvDraw = Utils.findRequiredViewAsType(source, R.id.tv_draw, "field 'tvDraw'", TextView.class);
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tv_lost, "field 'tvLost'", TextView.class);
    target.historyDataLayout = Utils.findRequiredViewAsType(source, R.id.history_data_layout, "field 'historyDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_same_match, "field 'tvSameMatch' and method 'onViewClicked'");
    target.tvSameMatch = Utils.castView(view, R.id.tv_same_match, "field 'tvSameMatch'", TextView.class);
    viewSameMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_same_team2, "field 'tvSameTeam2' and method 'onViewClicked'");
    target.tvSameTeam2 = Utils.castView(view, R.id.tv_same_team2, "field 'tvSameTeam2'", TextView.class);
    viewSameTeam2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRecentHome = Utils.findRequiredViewAsType(source, R.id.iv_recent_home, "field 'ivRecentHome'", ImageView.class);
    target.tvRecentHome = Utils.findRequiredViewAsType(source, R.id.tv_recent_home, "field 'tvRecentHome'", TextView.class);
    target.tvRecentHomeTips = Utils.findRequiredViewAsType(source, R.id.tv_recent_home_tips, "field 'tvRecentHomeTips'", TextView.class);
    target.llRecentHome = Utils.findRequiredViewAsType(source, R.id.ll_recent_home, "field 'llRecentHome'", LinearLayout.class);
    target.ivRecentAway = Utils.findRequiredViewAsType(source, R.id.iv_recent_away, "field 'ivRecentAway'", ImageView.class);
    target.tvRecentAway = Utils.findRequiredViewAsType(source, R.id.tv_recent_away, "field 'tvRecentAway'", TextView.class);
    target.tvRecentAwayTips = Utils.findRequiredViewAsType(source, R.id.tv_recent_away_tips, "field 'tvRecentAwayTips'", TextView.class);
    target.llRecentAway = Utils.findRequiredViewAsType(source, R.id.ll_recent_away, "field 'llRecentAway'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBAnalysisFragment target = this.target;
    // Guards against a second unbind, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSameTeam = null;
    target.ivHome = null;
    target.tvHome = null;
    target.tvHistory = null;
    target.tvAway = null;
    target.ivAway = null;
    target.tvWon = null;
    target.tvDraw = null;
    target.tvLost = null;
    target.historyDataLayout = null;
    target.tvSameMatch = null;
    target.tvSameTeam2 = null;
    target.ivRecentHome = null;
    target.tvRecentHome = null;
    target.tvRecentHomeTips = null;
    target.llRecentHome = null;
    target.ivRecentAway = null;
    target.tvRecentAway = null;
    target.tvRecentAwayTips = null;
    target.llRecentAway = null;
    target.llHistory = null;

    // Listeners are detached so these views no longer call back into the fragment after unbinding.
    viewSameTeam.setOnClickListener(null);
    viewSameTeam = null;
    viewSameMatch.setOnClickListener(null);
    viewSameMatch = null;
    viewSameTeam2.setOnClickListener(null);
    viewSameTeam2 = null;
  }
}
