/*
 * Binds the icon and label of one season cell into PlayerItemViewHolder, and sets both fields to
 * null on unbind. A second unbind throws, because the first call clears the target reference.
 */
package com.cyretor.news.team.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class TeamInfoFragment$PlayerItemViewHolder_ViewBinding implements Unbinder {
  private TeamInfoFragment.PlayerItemViewHolder target;

  @UiThread
  public TeamInfoFragment$PlayerItemViewHolder_ViewBinding(
      TeamInfoFragment.PlayerItemViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the cell layout must contain these two IDs with these view
    // types.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.honor_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.honor_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoFragment.PlayerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
  }
}
