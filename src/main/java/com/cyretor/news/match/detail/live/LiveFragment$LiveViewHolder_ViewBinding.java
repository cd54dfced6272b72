/*
 * Wires a LiveViewHolder to its row: the constructor fills the content label and icon fields from
 * the row view by id, and unbind clears them and the stored target, so a second call throws.
 */
package com.cyretor.news.match.detail.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class LiveFragment$LiveViewHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveViewHolder target;

  @UiThread
  public LiveFragment$LiveViewHolder_ViewBinding(LiveFragment.LiveViewHolder target, View source) {
    this.target = target;

    // The row view must contain both ids with these view classes, or construction of the holder
    // fails.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.live_content, "field 'mContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mIcon = null;
  }
}
