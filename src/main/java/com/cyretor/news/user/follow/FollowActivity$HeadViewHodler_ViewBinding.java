/*
 * Binds the eleven child views of the home-team header row to the fields of HeadViewHodler, and
 * clears them on unbind. Eight of the ids are the same ones the team-row binding uses, so the
 * header layout repeats the team-row controls. It adds three more views: a "no home team"
 * placeholder, the home-team container, and a "no followed teams" placeholder. The constructor
 * fills every field from the row's root view, and unbind nulls the holder reference and then each
 * field, so calling it twice throws.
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

public class FollowActivity$HeadViewHodler_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private FollowActivity.HeadViewHodler target;

  @UiThread
  public FollowActivity$HeadViewHodler_ViewBinding(FollowActivity.HeadViewHodler target,
      View source) {
    this.target = target;

    // These three views exist only in the header layout; HeadViewHodler.bind switches their
    // visibility depending on whether a home team and any followed teams exist.
    target.mNoHome = Utils.findRequiredViewAsType(source, R.id.follow_no_home, "field 'mNoHome'", RelativeLayout.class);
    target.mHomeLayout = Utils.findRequiredViewAsType(source, R.id.follow_home_layout, "field 'mHomeLayout'", LinearLayout.class);
    target.mNoTeam = Utils.findRequiredViewAsType(source, R.id.follow_no_team, "field 'mNoTeam'", RelativeLayout.class);
    // From here on the ids match the team-row binding, so the header's inflated layout must
    // contain them too, or the required-view lookup throws.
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
    FollowActivity.HeadViewHodler target = this.target;
    // Guards against unbinding twice; the holder reference is cleared before the fields so this
    // check trips on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoHome = null;
    target.mHomeLayout = null;
    target.mNoTeam = null;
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
