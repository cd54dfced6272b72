/*
 * ButterKnife-style binding for HonorViewHolder: the constructor finds the title TextView and the
 * nested RecyclerView in the item view and stores them in the holder's fields. unbind clears both
 * fields and the stored target. unbind may run only once, since a second call finds target null
 * and throws.
 */
package com.cyretor.news.team.player.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class PlayerDetailActivity$HonorViewHolder_ViewBinding implements Unbinder {
  private PlayerDetailActivity.HonorViewHolder target;

  @UiThread
  public PlayerDetailActivity$HonorViewHolder_ViewBinding(
      PlayerDetailActivity.HonorViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.honor_item_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.honor_item_recyclerview, "field 'mContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailActivity.HonorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
  }
}
