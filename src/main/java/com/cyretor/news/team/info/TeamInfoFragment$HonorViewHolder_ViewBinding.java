/*
 * Binds the six views of one honor row into HonorViewHolder's fields, and clears them again on
 * unbind. The constructor looks up each view by ID in the row's root view and casts it to the
 * field's type. unbind sets every field to null, so the holder no longer refers to those views.
 */
package com.cyretor.news.team.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class TeamInfoFragment$HonorViewHolder_ViewBinding implements Unbinder {
  private TeamInfoFragment.HonorViewHolder target;

  @UiThread
  public TeamInfoFragment$HonorViewHolder_ViewBinding(TeamInfoFragment.HonorViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the inflated row layout or has
    // another type, and the quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.honor_item_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.honor_item_recyclerview, "field 'mContent'", RecyclerView.class);
    target.mMoreContent = Utils.findRequiredViewAsType(source, R.id.honor_more_recyclerview, "field 'mMoreContent'", RecyclerView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.honor_item_more, "field 'mMore'", LinearLayout.class);
    target.mExpandBtn = Utils.findRequiredViewAsType(source, R.id.team_arrow, "field 'mExpandBtn'", ImageView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.team_tip, "field 'mTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoFragment.HonorViewHolder target = this.target;
    // A second unbind call fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mMoreContent = null;
    target.mMore = null;
    target.mExpandBtn = null;
    target.mTip = null;
  }
}
