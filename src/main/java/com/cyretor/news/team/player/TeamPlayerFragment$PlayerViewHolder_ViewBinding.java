/*
 * Wires a group row's title text and nested player list into a PlayerViewHolder, and undoes that
 * on unbind. Each lookup is required, so a layout that lacks either id, or holds the wrong view
 * type there, fails in the constructor.
 */
package com.cyretor.news.team.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class TeamPlayerFragment$PlayerViewHolder_ViewBinding implements Unbinder {
  private TeamPlayerFragment.PlayerViewHolder target;

  @UiThread
  public TeamPlayerFragment$PlayerViewHolder_ViewBinding(TeamPlayerFragment.PlayerViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.playr_item__title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.playr_item_recyclerview, "field 'mContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerFragment.PlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the null check above and throws.
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
  }
}
