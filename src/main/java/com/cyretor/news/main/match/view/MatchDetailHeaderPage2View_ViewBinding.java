/*
 * Binds the views of a MatchDetailHeaderPage2View through ButterKnife. The constructor looks up
 * each required view by id in the source hierarchy and stores it in the target's fields. The two
 * team images also get click listeners that forward to the target's onViewClicked. unbind reverses
 * this: it clears the fields and detaches the listeners, and it can succeed only once per binding
 * object, so construction must come first and unbind at most once after it.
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

public class MatchDetailHeaderPage2View_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is the marker that later unbind
   * calls check.
   */
  private MatchDetailHeaderPage2View target;

  /**
   * The raw View is kept separately so unbind can still remove its listener after the target's
   * field has been set to null.
   */
  private View viewCivHome;

  private View viewCivAway;

  @UiThread
  public MatchDetailHeaderPage2View_ViewBinding(MatchDetailHeaderPage2View target) {
    // Searches the target's own hierarchy, so the target must already contain the inflated layout
    // when this runs.
    this(target, target);
  }

  @UiThread
  public MatchDetailHeaderPage2View_ViewBinding(MatchDetailHeaderPage2View target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source or the view has another type, naming the quoted
    // field in the message.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    // The view is fetched untyped first because the same instance serves both as the field and as
    // the click source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.civ_home, "field 'mCivHome' and method 'onViewClicked'");
    target.mCivHome = Utils.castView(view, R.id.civ_home, "field 'mCivHome'", ImageView.class);
    viewCivHome = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Home and away images forward to the same method, so the target must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_away, "field 'mCivAway' and method 'onViewClicked'");
    target.mCivAway = Utils.castView(view, R.id.civ_away, "field 'mCivAway'", ImageView.class);
    viewCivAway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Four rows follow with the same shape and suffixes 1 to 4: home card, home score, home bar,
    // title, away bar, away score, away card and the row container. Every one of these ids must
    // exist in the layout, or binding fails at the first one that is missing.
    target.mTvHomeCard1 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_1, "field 'mTvHomeCard1'", TextView.class);
    target.mTvHomeScore1 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_1, "field 'mTvHomeScore1'", TextView.class);
    // The bars are checked against RoundRectProgressBar, so the layout must declare that exact
    // type or a subclass of it.
    target.mPbHome1 = Utils.findRequiredViewAsType(source, R.id.pb_home_1, "field 'mPbHome1'", RoundRectProgressBar.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mPbAway1 = Utils.findRequiredViewAsType(source, R.id.pb_away_1, "field 'mPbAway1'", RoundRectProgressBar.class);
    target.mTvAwayScore1 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_1, "field 'mTvAwayScore1'", TextView.class);
    target.mTvAwayCard1 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_1, "field 'mTvAwayCard1'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvHomeCard2 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_2, "field 'mTvHomeCard2'", TextView.class);
    target.mTvHomeScore2 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_2, "field 'mTvHomeScore2'", TextView.class);
    target.mPbHome2 = Utils.findRequiredViewAsType(source, R.id.pb_home_2, "field 'mPbHome2'", RoundRectProgressBar.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mPbAway2 = Utils.findRequiredViewAsType(source, R.id.pb_away_2, "field 'mPbAway2'", RoundRectProgressBar.class);
    target.mTvAwayScore2 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_2, "field 'mTvAwayScore2'", TextView.class);
    target.mTvAwayCard2 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_2, "field 'mTvAwayCard2'", TextView.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mTvHomeCard3 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_3, "field 'mTvHomeCard3'", TextView.class);
    target.mTvHomeScore3 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_3, "field 'mTvHomeScore3'", TextView.class);
    target.mPbHome3 = Utils.findRequiredViewAsType(source, R.id.pb_home_3, "field 'mPbHome3'", RoundRectProgressBar.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
    target.mPbAway3 = Utils.findRequiredViewAsType(source, R.id.pb_away_3, "field 'mPbAway3'", RoundRectProgressBar.class);
    target.mTvAwayScore3 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_3, "field 'mTvAwayScore3'", TextView.class);
    target.mTvAwayCard3 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_3, "field 'mTvAwayCard3'", TextView.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mTvHomeCard4 = Utils.findRequiredViewAsType(source, R.id.tv_home_card_4, "field 'mTvHomeCard4'", TextView.class);
    target.mTvHomeScore4 = Utils.findRequiredViewAsType(source, R.id.tv_home_score_4, "field 'mTvHomeScore4'", TextView.class);
    target.mPbHome4 = Utils.findRequiredViewAsType(source, R.id.pb_home_4, "field 'mPbHome4'", RoundRectProgressBar.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvTitle4'", TextView.class);
    target.mPbAway4 = Utils.findRequiredViewAsType(source, R.id.pb_away_4, "field 'mPbAway4'", RoundRectProgressBar.class);
    target.mTvAwayScore4 = Utils.findRequiredViewAsType(source, R.id.tv_away_score_4, "field 'mTvAwayScore4'", TextView.class);
    target.mTvAwayCard4 = Utils.findRequiredViewAsType(source, R.id.tv_away_card_4, "field 'mTvAwayCard4'", TextView.class);
    target.mLl4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'mLl4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind hits the
    // check below instead of running again.
    MatchDetailHeaderPage2View target = this.target;
    // Calling unbind twice on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the target holds no view references after unbind; any later use
    // of these fields in the target will find null.
    target.mTvScore = null;
    target.mCivHome = null;
    target.mCivAway = null;
    target.mTvHomeCard1 = null;
    target.mTvHomeScore1 = null;
    target.mPbHome1 = null;
    target.mTvTitle1 = null;
    target.mPbAway1 = null;
    target.mTvAwayScore1 = null;
    target.mTvAwayCard1 = null;
    target.mLl1 = null;
    target.mTvHomeCard2 = null;
    target.mTvHomeScore2 = null;
    target.mPbHome2 = null;
    target.mTvTitle2 = null;
    target.mPbAway2 = null;
    target.mTvAwayScore2 = null;
    target.mTvAwayCard2 = null;
    target.mLl2 = null;
    target.mTvHomeCard3 = null;
    target.mTvHomeScore3 = null;
    target.mPbHome3 = null;
    target.mTvTitle3 = null;
    target.mPbAway3 = null;
    target.mTvAwayScore3 = null;
    target.mTvAwayCard3 = null;
    target.mLl3 = null;
    target.mTvHomeCard4 = null;
    target.mTvHomeScore4 = null;
    target.mPbHome4 = null;
    target.mTvTitle4 = null;
    target.mPbAway4 = null;
    target.mTvAwayScore4 = null;
    target.mTvAwayCard4 = null;
    target.mLl4 = null;

    // Listeners are removed through the saved views because the target's fields were already
    // cleared; without this, clicks would still reach the unbound target.
    viewCivHome.setOnClickListener(null);
    viewCivHome = null;
    viewCivAway.setOnClickListener(null);
    viewCivAway = null;
  }
}
