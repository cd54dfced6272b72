/*
 * Connects a BBMatchDetailHeaderView to its eight views, and undoes that once. The constructor
 * looks up each id under source and stores the view in the matching field. It gives home_icon,
 * home_name, away_icon and away_name debounced listeners that all call the target's onViewClicked
 * with the tapped view. The header's init reaches this class through ButterKnife.bind with the
 * inflated layout as source; unbind nulls the fields and removes the four listeners.
 */
package com.cyretor.news.main.match.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBMatchDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BBMatchDetailHeaderView target;

  /**
   * Kept only so unbind can detach the listeners, which capture target.
   */
  private View homeIconClick;
  private View homeNameClick;
  private View awayIconClick;
  private View awayNameClick;

  @UiThread
  public BBMatchDetailHeaderView_ViewBinding(BBMatchDetailHeaderView target) {
    this(target, target);
  }

  @UiThread
  public BBMatchDetailHeaderView_ViewBinding(final BBMatchDetailHeaderView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_icon, "field 'mHomeIcon' and method 'onViewClicked'");
    target.mHomeIcon = Utils.castView(view, R.id.home_icon, "field 'mHomeIcon'", ImageView.class);
    homeIconClick = view;
    // All four listeners forward to the same method; debouncing drops further taps on any of them
    // until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_name, "field 'mHomeName' and method 'onViewClicked'");
    target.mHomeName = Utils.castView(view, R.id.home_name, "field 'mHomeName'", TextView.class);
    homeNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMatchScroce = Utils.findRequiredViewAsType(source, R.id.match_scroce, "field 'mMatchScroce'", TextView.class);
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mMatchTip = Utils.findRequiredViewAsType(source, R.id.match_tip, "field 'mMatchTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_icon, "field 'mAwayIcon' and method 'onViewClicked'");
    target.mAwayIcon = Utils.castView(view, R.id.away_icon, "field 'mAwayIcon'", ImageView.class);
    awayIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.away_name, "field 'mAwayName' and method 'onViewClicked'");
    target.mAwayName = Utils.castView(view, R.id.away_name, "field 'mAwayName'", TextView.class);
    awayNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBMatchDetailHeaderView target = this.target;
    // The target is cleared before anything else, so a repeated call throws instead of running on
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mHomeIcon = null;
    target.mHomeName = null;
    target.mMatchScroce = null;
    target.mMatchTime = null;
    target.mMatchTip = null;
    target.mAwayIcon = null;
    target.mAwayName = null;

    // Removing the listeners breaks the view-to-target references they hold.
    homeIconClick.setOnClickListener(null);
    homeIconClick = null;
    homeNameClick.setOnClickListener(null);
    homeNameClick = null;
    awayIconClick.setOnClickListener(null);
    awayIconClick = null;
    awayNameClick.setOnClickListener(null);
    awayNameClick = null;
  }
}
