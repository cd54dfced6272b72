/*
 * ButterKnife binding that fills the title and marker TextViews of the team season fragment's
 * TypeViewHolder, and sets both back to null on unbind.
 */
package com.cyretor.news.data.season;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class DataTeamSeasonFragment$TypeViewHolder_ViewBinding implements Unbinder {
  private DataTeamSeasonFragment.TypeViewHolder target;

  @UiThread
  public DataTeamSeasonFragment$TypeViewHolder_ViewBinding(DataTeamSeasonFragment.TypeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if type_red or type_title is missing from the item layout, or
    // if either is not a TextView.
    target.mRed = Utils.findRequiredViewAsType(source, R.id.type_red, "field 'mRed'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTeamSeasonFragment.TypeViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRed = null;
    target.mTitle = null;
  }
}
