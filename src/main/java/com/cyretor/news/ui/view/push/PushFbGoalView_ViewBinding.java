/*
 * Connects a PushFbGoalView to its child views as a ButterKnife Unbinder. The constructor finds
 * each required view in the source by id, casts it, and stores it on a target field. It also puts
 * a debounced click listener on ll_content that calls target.onViewClicked(). unbind() undoes both
 * steps and can succeed only once for each binding.
 */
package com.cyretor.news.ui.view.push;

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

public class PushFbGoalView_ViewBinding implements Unbinder {
  private PushFbGoalView target;

  /**
   * Held apart from target.llContent so unbind() can still detach the click listener after the
   * target's fields are nulled.
   */
  private View llContentView;

  @UiThread
  public PushFbGoalView_ViewBinding(PushFbGoalView target) {
    // The one-argument form searches the target itself, for a view whose children sit inside it.
    this(target, target);
  }

  @UiThread
  public PushFbGoalView_ViewBinding(final PushFbGoalView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMatchCompetition = Utils.findRequiredViewAsType(source, R.id.tv_match_competition, "field 'tvMatchCompetition'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_home_score, "field 'tvHomeScore'", TextView.class);
    target.ivHomeBall = Utils.findRequiredViewAsType(source, R.id.iv_home_ball, "field 'ivHomeBall'", ImageView.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.tvAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tvAwayScore'", TextView.class);
    target.ivAwayBall = Utils.findRequiredViewAsType(source, R.id.iv_away_ball, "field 'ivAwayBall'", ImageView.class);
    // The view is found uncast first because one view backs both the llContent field and the click
    // handler, and the description names both uses.
    View view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushFbGoalView target = this.target;
    // The first call sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMatchCompetition = null;
    target.ivHome = null;
    target.tvHome = null;
    target.tvHomeScore = null;
    target.ivHomeBall = null;
    target.ivAway = null;
    target.tvAway = null;
    target.tvAwayScore = null;
    target.ivAwayBall = null;
    target.llContent = null;

    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
