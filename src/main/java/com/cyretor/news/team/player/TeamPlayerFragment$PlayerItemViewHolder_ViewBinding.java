/*
 * Wires the four views of one player cell into a PlayerItemViewHolder and clears them again on
 * unbind. The constructor looks up each view by id under the given root and writes it into the
 * holder's fields. unbind drops the holder reference and those fields, and may run only once.
 */
package com.cyretor.news.team.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class TeamPlayerFragment$PlayerItemViewHolder_ViewBinding implements Unbinder {
  private TeamPlayerFragment.PlayerItemViewHolder target;

  @UiThread
  public TeamPlayerFragment$PlayerItemViewHolder_ViewBinding(
      TeamPlayerFragment.PlayerItemViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'mIcon'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mName'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.player_reason, "field 'mReason'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.player_type, "field 'mType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerFragment.PlayerItemViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mReason = null;
    target.mType = null;
  }
}
