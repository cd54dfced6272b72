/*
 * Connects a BBMatchDetailHeader3View to the views in its layout, and later disconnects it. The
 * constructor looks up each id under source, casts the view and stores it in the target's field.
 * It gives civ_home and civ_away debounced click listeners that forward to the target's
 * onViewClicked. unbind reverses all of this and may run only once per instance; afterwards the
 * target's view fields are null and the two clickable views carry no listener.
 */
package com.cyretor.news.main.match.view;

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

public class BBMatchDetailHeader3View_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released, which is how a second
   * unbind call is detected.
   */
  private BBMatchDetailHeader3View target;

  /**
   * Kept only so unbind can remove the listeners; the anonymous listeners capture target, so a
   * view still holding one would keep the target reachable.
   */
  private View civHomeClick;
  private View civAwayClick;

  @UiThread
  public BBMatchDetailHeader3View_ViewBinding(BBMatchDetailHeader3View target) {
    this(target, target);
  }

  @UiThread
  public BBMatchDetailHeader3View_ViewBinding(final BBMatchDetailHeader3View target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    View view;
    // The view is looked up once and cast separately, so the same reference can be stored in the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.civ_home, "field 'civHome' and method 'onViewClicked'");
    target.civHome = Utils.castView(view, R.id.civ_home, "field 'civHome'", ImageView.class);
    civHomeClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // re-enable, so a fast double tap reaches onViewClicked once. The disabled state is shared by
    // all such listeners, so a tap on civ_away in the same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the clicked view, so the target must tell home
        // from away by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_away, "field 'civAway' and method 'onViewClicked'");
    target.civAway = Utils.castView(view, R.id.civ_away, "field 'civAway'", ImageView.class);
    civAwayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows 1 to 4 follow one pattern: home card and score text, home progress bar, title, away
    // bar, away score and card text, and a LinearLayout. An id missing from any row aborts the
    // whole binding.
    target.tvHomeCard1 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_1, "field 'tvHomeCard1'", TextView.class);
    target.tvHomeScore1 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_1, "field 'tvHomeScore1'", TextView.class);
    target.pbHome1 = Utils.findRequiredViewAsType(source, R.id.pb_home_1, "field 'pbHome1'", RoundRectProgressBar.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.pbAway1 = Utils.findRequiredViewAsType(source, R.id.pb_away_1, "field 'pbAway1'", RoundRectProgressBar.class);
    target.tvAwayScore1 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_1, "field 'tvAwayScore1'", TextView.class);
    target.tvAwayCard1 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_1, "field 'tvAwayCard1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvHomeCard2 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_2, "field 'tvHomeCard2'", TextView.class);
    target.tvHomeScore2 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_2, "field 'tvHomeScore2'", TextView.class);
    target.pbHome2 = Utils.findRequiredViewAsType(source, R.id.pb_home_2, "field 'pbHome2'", RoundRectProgressBar.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.pbAway2 = Utils.findRequiredViewAsType(source, R.id.pb_away_2, "field 'pbAway2'", RoundRectProgressBar.class);
    target.tvAwayScore2 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_2, "field 'tvAwayScore2'", TextView.class);
    target.tvAwayCard2 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_2, "field 'tvAwayCard2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvHomeCard3 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_3, "field 'tvHomeCard3'", TextView.class);
    target.tvHomeScore3 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_3, "field 'tvHomeScore3'", TextView.class);
    target.pbHome3 = Utils.findRequiredViewAsType(source, R.id.pb_home_3, "field 'pbHome3'", RoundRectProgressBar.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.pbAway3 = Utils.findRequiredViewAsType(source, R.id.pb_away_3, "field 'pbAway3'", RoundRectProgressBar.class);
    target.tvAwayScore3 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_3, "field 'tvAwayScore3'", TextView.class);
    target.tvAwayCard3 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_3, "field 'tvAwayCard3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tvHomeCard4 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_4, "field 'tvHomeCard4'", TextView.class);
    target.tvHomeScore4 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_4, "field 'tvHomeScore4'", TextView.class);
    target.pbHome4 = Utils.findRequiredViewAsType(source, R.id.pb_home_4, "field 'pbHome4'", RoundRectProgressBar.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.pbAway4 = Utils.findRequiredViewAsType(source, R.id.pb_away_4, "field 'pbAway4'", RoundRectProgressBar.class);
    target.tvAwayScore4 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_4, "field 'tvAwayScore4'", TextView.class);
    target.tvAwayCard4 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_4, "field 'tvAwayCard4'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBMatchDetailHeader3View target = this.target;
    // The check and the clearing of this.target come before any other work, so a repeated call
    // throws without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected even if the target object outlives
    // its layout.
    target.tvScore = null;
    target.civHome = null;
    target.civAway = null;
    target.tvHomeCard1 = null;
    target.tvHomeScore1 = null;
    target.pbHome1 = null;
    target.tvTitle1 = null;
    target.pbAway1 = null;
    target.tvAwayScore1 = null;
    target.tvAwayCard1 = null;
    target.ll1 = null;
    target.tvHomeCard2 = null;
    target.tvHomeScore2 = null;
    target.pbHome2 = null;
    target.tvTitle2 = null;
    target.pbAway2 = null;
    target.tvAwayScore2 = null;
    target.tvAwayCard2 = null;
    target.ll2 = null;
    target.tvHomeCard3 = null;
    target.tvHomeScore3 = null;
    target.pbHome3 = null;
    target.tvTitle3 = null;
    target.pbAway3 = null;
    target.tvAwayScore3 = null;
    target.tvAwayCard3 = null;
    target.ll3 = null;
    target.tvHomeCard4 = null;
    target.tvHomeScore4 = null;
    target.pbHome4 = null;
    target.tvTitle4 = null;
    target.pbAway4 = null;
    target.tvAwayScore4 = null;
    target.tvAwayCard4 = null;
    target.ll4 = null;

    // Detaching drops each view's reference to its listener and, through it, to target. These
    // fields are non-null after construction, because the required lookups would otherwise have
    // thrown.
    civHomeClick.setOnClickListener(null);
    civHomeClick = null;
    civAwayClick.setOnClickListener(null);
    civAwayClick = null;
  }
}
