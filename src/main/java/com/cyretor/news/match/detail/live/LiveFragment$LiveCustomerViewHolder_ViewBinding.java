/*
 * Connects a LiveCustomerViewHolder to its row view: the constructor looks up the time label,
 * content label, icon and bottom divider by id and assigns them to the holder, and unbind later
 * nulls those same four fields and the stored target.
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

public class LiveFragment$LiveCustomerViewHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveCustomerViewHolder target;

  @UiThread
  public LiveFragment$LiveCustomerViewHolder_ViewBinding(LiveFragment.LiveCustomerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.live_content, "field 'mContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'mIcon'", ImageView.class);
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveCustomerViewHolder target = this.target;
    // Clearing the target first means a second unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTime = null;
    target.mContent = null;
    target.mIcon = null;
    target.view_line_bottom = null;
  }
}
