/*
 * Binds the eight child views of one followed-team row to the fields of FollowViewHodelr, and
 * clears them again on unbind. The constructor looks up each view by resource id under the row's
 * root view and casts it to the field's type. unbind drops the holder reference before nulling the
 * fields, so calling it twice throws.
 */
package com.cyretor.news.user.follow;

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
import com.cyretor.news.ui.view.CheckView;

/**
 * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
 */
public class FollowActivity$FollowViewHodelr_ViewBinding implements Unbinder {
  private FollowActivity.FollowViewHodelr target;

  @UiThread
  public FollowActivity$FollowViewHodelr_ViewBinding(FollowActivity.FollowViewHodelr target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the inflated row
    // layout or the view has another type, so viewholder_follow must keep all eight ids.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.follow_team_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.follow_team_title, "field 'mTitle'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.follow_team_more, "field 'mMore'", RelativeLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.follow_team_arrow, "field 'mArrow'", ImageView.class);
    target.mSetLayout = Utils.findRequiredViewAsType(source, R.id.follow_set_layout, "field 'mSetLayout'", LinearLayout.class);
    target.mSetPush = Utils.findRequiredViewAsType(source, R.id.follow_set_push, "field 'mSetPush'", CheckView.class);
    target.mSetHome = Utils.findRequiredViewAsType(source, R.id.follow_set_home, "field 'mSetHome'", CheckView.class);
    target.mSetCancel = Utils.findRequiredViewAsType(source, R.id.follow_set_cancel, "field 'mSetCancel'", CheckView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity.FollowViewHodelr target = this.target;
    // A second unbind call fails here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mMore = null;
    target.mArrow = null;
    target.mSetLayout = null;
    target.mSetPush = null;
    target.mSetHome = null;
    target.mSetCancel = null;
  }
}
