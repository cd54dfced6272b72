/*
 * Binds the views of MatchDetailHeaderPageView through ButterKnife. The constructor fills the
 * view's eight fields from the source hierarchy and attaches debouncing click listeners to the
 * four team icons and names, each forwarding to onViewClicked. unbind clears the fields and
 * detaches the listeners, and it throws if called a second time.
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

public class MatchDetailHeaderPageView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw.
   */
  private MatchDetailHeaderPageView target;

  /**
   * The four clickable views are kept here so unbind can still reach them after the target's
   * fields are cleared.
   */
  private View viewHomeIcon;

  private View viewHomeName;

  private View viewAwayIcon;

  private View viewAwayName;

  @UiThread
  public MatchDetailHeaderPageView_ViewBinding(MatchDetailHeaderPageView target) {
    // Searches the view itself, which works because the view's init inflates and binds using the
    // inflated child instead.
    this(target, target);
  }

  @UiThread
  public MatchDetailHeaderPageView_ViewBinding(final MatchDetailHeaderPageView target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if home_icon is missing or is not an ImageView, quoting the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.home_icon, "field 'mHomeIcon' and method 'onViewClicked'");
    target.mHomeIcon = Utils.castView(view, R.id.home_icon, "field 'mHomeIcon'", ImageView.class);
    viewHomeIcon = view;
    // Repeat clicks in quick succession are suppressed; all four listeners call the same method,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_name, "field 'mHomeName' and method 'onViewClicked'");
    target.mHomeName = Utils.castView(view, R.id.home_name, "field 'mHomeName'", TextView.class);
    viewHomeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMatchScroce = Utils.findRequiredViewAsType(source, R.id.match_scroce, "field 'mMatchScroce'", TextView.class);
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mMatchTip = Utils.findRequiredViewAsType(source, R.id.match_tip, "field 'mMatchTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_icon, "field 'mAwayIcon' and method 'onViewClicked'");
    target.mAwayIcon = Utils.castView(view, R.id.away_icon, "field 'mAwayIcon'", ImageView.class);
    viewAwayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.away_name, "field 'mAwayName' and method 'onViewClicked'");
    target.mAwayName = Utils.castView(view, R.id.away_name, "field 'mAwayName'", TextView.class);
    viewAwayName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailHeaderPageView target = this.target;
    // A second unbind on the same binding throws here.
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

    // Detaching the listeners stops clicks from reaching the target after its fields have been
    // cleared.
    viewHomeIcon.setOnClickListener(null);
    viewHomeIcon = null;
    viewHomeName.setOnClickListener(null);
    viewHomeName = null;
    viewAwayIcon.setOnClickListener(null);
    viewAwayIcon = null;
    viewAwayName.setOnClickListener(null);
    viewAwayName = null;
  }
}
