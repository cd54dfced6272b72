/*
 * Fills MatchViewHolder's eight view fields from the row view passed to the constructor, looking
 * each one up by its id. unbind hands all eight back and may run only once. The field order here
 * matches the order of the @BindView fields in MatchViewHolder, so a view added to the holder
 * needs a line in both the constructor and unbind.
 */
package com.cyretor.news.data.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the cells of one match row. findRequiredViewAsType throws when a view id is missing from
 * the row layout.
 */
public class DataMatchFragment$MatchViewHolder_ViewBinding implements Unbinder {
  private DataMatchFragment.MatchViewHolder target;

  @UiThread
  public DataMatchFragment$MatchViewHolder_ViewBinding(DataMatchFragment.MatchViewHolder target, View source) {
    this.target = target;

    // The third argument is only the label used in the exception message; the lookup itself uses
    // R.id.match_time.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'mStatus'", TextView.class);
    // The ring and both logos are cast to ImageView, and the type check fails if the layout uses
    // another view class for any of these ids.
    target.mRing = Utils.findRequiredViewAsType(source, R.id.match_ring, "field 'mRing'", ImageView.class);
    target.mHomeName = Utils.findRequiredViewAsType(source, R.id.match_home_name, "field 'mHomeName'", TextView.class);
    target.mHomeLogo = Utils.findRequiredViewAsType(source, R.id.match_home_logo, "field 'mHomeLogo'", ImageView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.match_score, "field 'mScore'", TextView.class);
    target.mAwayLogo = Utils.findRequiredViewAsType(source, R.id.match_away_logo, "field 'mAwayLogo'", ImageView.class);
    target.mAwayName = Utils.findRequiredViewAsType(source, R.id.match_away_name, "field 'mAwayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMatchFragment.MatchViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above catches a repeated call.
    this.target = null;

    // After these lines the holder no longer refers to the row's views. Any code that touches them
    // after unbind will get null.
    target.mTime = null;
    target.mStatus = null;
    target.mRing = null;
    target.mHomeName = null;
    target.mHomeLogo = null;
    target.mScore = null;
    target.mAwayLogo = null;
    target.mAwayName = null;
  }
}
