/*
 * Binds the views of one follow-list row to the fields of a MatchFollowViewHolder, and later
 * clears them. The constructor looks up each view by id in the row's root and casts it to the
 * field's type. unbind() sets every field back to null. The two calls pair once: a second unbind()
 * finds no target and throws.
 */
package com.cyretor.news.match.follow;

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

public class MatchFollowFragment$MatchFollowViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the bindings as cleared.
   */
  private MatchFollowFragment.MatchFollowViewHolder target;

  @UiThread
  public MatchFollowFragment$MatchFollowViewHolder_ViewBinding(
      MatchFollowFragment.MatchFollowViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // class, and it puts the quoted field name in that failure's message. So each id here must
    // exist in the row layout with the stated widget class.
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

  @Override
  @CallSuper
  public void unbind() {
    MatchFollowFragment.MatchFollowViewHolder target = this.target;
    // Guards against clearing twice. The local copy lets the fields be nulled after the member
    // reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released even while the holder object
    // lives on.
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
