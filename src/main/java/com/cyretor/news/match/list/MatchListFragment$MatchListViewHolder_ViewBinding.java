package com.cyretor.news.match.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * ButterKnife binding for a match row: each field is looked up by id in the row's root view.
 */
public class MatchListFragment$MatchListViewHolder_ViewBinding implements Unbinder {
  private MatchListFragment.MatchListViewHolder target;

  @UiThread
  public MatchListFragment$MatchListViewHolder_ViewBinding(MatchListFragment.MatchListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from viewholder_match_follow or has
    // another type, so layout and field types must agree.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.match_follow_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.match_follow_statue, "field 'mStatus'", TextView.class);
    target.mRing = Utils.findRequiredViewAsType(source, R.id.match_follow_ring, "field 'mRing'", ImageView.class);
    target.mRingLayout = Utils.findRequiredViewAsType(source, R.id.match_follow_ring_layout, "field 'mRingLayout'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.match_follow_time, "field 'mTime'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.match_follow_start, "field 'mStart'", TextView.class);
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.match_home_title, "field 'mHomeTitle'", TextView.class);
    target.mHomeIcon = Utils.findRequiredViewAsType(source, R.id.match_home_icon, "field 'mHomeIcon'", ImageView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.match_follow_score, "field 'mScore'", TextView.class);
    target.mVisitingTitle = Utils.findRequiredViewAsType(source, R.id.match_visiting_title, "field 'mVisitingTitle'", TextView.class);
    target.mVisitingIcon = Utils.findRequiredViewAsType(source, R.id.match_visiting_icon, "field 'mVisitingIcon'", ImageView.class);
    target.mHalfScore = Utils.findRequiredViewAsType(source, R.id.match_follow_half_score, "field 'mHalfScore'", TextView.class);
    target.mFuncation = Utils.findRequiredViewAsType(source, R.id.match_follow_function, "field 'mFuncation'", LinearLayout.class);
  }

  /**
   * Clears every bound view so the holder no longer holds views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchListFragment.MatchListViewHolder target = this.target;
    // Unbinding twice throws. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStatus = null;
    target.mRing = null;
    target.mRingLayout = null;
    target.mTime = null;
    target.mStart = null;
    target.mHomeTitle = null;
    target.mHomeIcon = null;
    target.mScore = null;
    target.mVisitingTitle = null;
    target.mVisitingIcon = null;
    target.mHalfScore = null;
    target.mFuncation = null;
  }
}
