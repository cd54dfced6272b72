/*
 * Binds PlayerItemViewHolder's honor icon ImageView and name TextView from the item view in the
 * constructor. unbind nulls both fields and the stored target, so the holder keeps no view
 * references afterwards.
 */
package com.cyretor.news.team.player.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class PlayerDetailActivity$PlayerItemViewHolder_ViewBinding implements Unbinder {
  private PlayerDetailActivity.PlayerItemViewHolder target;

  @UiThread
  public PlayerDetailActivity$PlayerItemViewHolder_ViewBinding(
      PlayerDetailActivity.PlayerItemViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.honor_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.honor_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailActivity.PlayerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the null check and throws
    // instead of running twice.
    this.target = null;

    target.mIcon = null;
    target.mName = null;
  }
}
