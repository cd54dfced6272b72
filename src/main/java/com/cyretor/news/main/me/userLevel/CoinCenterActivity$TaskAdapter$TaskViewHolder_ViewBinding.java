/*
 * Connects the four views of one task row to the holder's fields, and clears them again. The
 * constructor resolves each view by id under the row's root view with a type check, and unbind
 * nulls the same fields.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CoinCenterActivity$TaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private CoinCenterActivity.TaskAdapter.TaskViewHolder target;

  @UiThread
  public CoinCenterActivity$TaskAdapter$TaskViewHolder_ViewBinding(
      CoinCenterActivity.TaskAdapter.TaskViewHolder target, View source) {
    this.target = target;

    // Each lookup is scoped to source, the row's own view, so the same ids in other rows do not
    // collide.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinCenterActivity.TaskAdapter.TaskViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here, instead of nulling an
    // already released holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTask = null;
  }
}
