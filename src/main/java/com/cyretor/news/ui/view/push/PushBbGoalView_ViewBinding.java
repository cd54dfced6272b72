/*
 * Fills a PushBbGoalView's fields with the views of its layout and routes taps on the content row
 * to the target's onViewClicked; unbind undoes both. The constructor must run once on the UI
 * thread before the target touches any bound field, and unbind may run only once afterwards, since
 * a second call throws. Each lookup is required: ButterKnife's Utils makes the constructor fail
 * when an id is absent from the source hierarchy or its view has a different type.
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

public class PushBbGoalView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private PushBbGoalView target;

  /**
   * Kept apart from target.llContent so unbind can still reach the clicked view and detach its
   * listener after the target's fields are nulled.
   */
  private View llContentView;

  @UiThread
  public PushBbGoalView_ViewBinding(PushBbGoalView target) {
    // Uses the target as its own source, so every id is searched inside the target's own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public PushBbGoalView_ViewBinding(final PushBbGoalView target, View source) {
    this.target = target;

    View view;
    target.ivCompetition = Utils.findRequiredViewAsType(source, R.id.iv_competition, "field 'ivCompetition'", ImageView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvHomeSection1 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_1, "field 'tvHomeSection1'", TextView.class);
    target.tvHomeSection2 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_2, "field 'tvHomeSection2'", TextView.class);
    target.tvHomeSection3 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_3, "field 'tvHomeSection3'", TextView.class);
    target.tvHomeSection4 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_4, "field 'tvHomeSection4'", TextView.class);
    target.tvHomeSection5 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_5, "field 'tvHomeSection5'", TextView.class);
    target.tvHomeSectionSum = Utils.findRequiredViewAsType(source, R.id.tv_home_section_sum, "field 'tvHomeSectionSum'", TextView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.tvAwaySection1 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_1, "field 'tvAwaySection1'", TextView.class);
    target.tvAwaySection2 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_2, "field 'tvAwaySection2'", TextView.class);
    target.tvAwaySection3 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_3, "field 'tvAwaySection3'", TextView.class);
    target.tvAwaySection4 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_4, "field 'tvAwaySection4'", TextView.class);
    target.tvAwaySection5 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_5, "field 'tvAwaySection5'", TextView.class);
    target.tvAwaySectionSum = Utils.findRequiredViewAsType(source, R.id.tv_away_section_sum, "field 'tvAwaySectionSum'", TextView.class);
    // Looked up once as a plain View because it serves both the llContent field and the click
    // handler; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // The debouncing listener ignores further taps until it re-enables itself on a later
    // main-thread message, so a burst of taps reaches onViewClicked once.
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
    PushBbGoalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the null check above and throws.
    this.target = null;

    target.ivCompetition = null;
    target.tvCompetition = null;
    target.tvHome = null;
    target.tvHomeSection1 = null;
    target.tvHomeSection2 = null;
    target.tvHomeSection3 = null;
    target.tvHomeSection4 = null;
    target.tvHomeSection5 = null;
    target.tvHomeSectionSum = null;
    target.tvAway = null;
    target.tvAwaySection1 = null;
    target.tvAwaySection2 = null;
    target.tvAwaySection3 = null;
    target.tvAwaySection4 = null;
    target.tvAwaySection5 = null;
    target.tvAwaySectionSum = null;
    target.llContent = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps the target reachable.
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
