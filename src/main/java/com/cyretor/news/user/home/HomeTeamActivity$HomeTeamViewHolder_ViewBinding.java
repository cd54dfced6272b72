/*
 * Binds the title text, icon and selection-mark views of one team grid cell to the view holder's
 * fields. Each view is looked up by id under the item view, and the lookup fails if a view is
 * missing or has the wrong type. unbind() sets the three fields back to null and throws if it is
 * called a second time.
 */
package com.cyretor.news.user.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class HomeTeamActivity$HomeTeamViewHolder_ViewBinding implements Unbinder {
  private HomeTeamActivity.HomeTeamViewHolder target;

  @UiThread
  public HomeTeamActivity$HomeTeamViewHolder_ViewBinding(HomeTeamActivity.HomeTeamViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.follow_team_title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.follow_team_icon, "field 'mIcon'", ImageView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.follow_team_select, "field 'mSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTeamActivity.HomeTeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mSelect = null;
  }
}
