/*
 * Connects the four views of a standard live row to the holder's fields and releases them again.
 * The constructor looks each id up in the row's view and fails with an error naming the field if
 * one is missing or of the wrong type. unbind nulls the same four fields and may run only once per
 * binding.
 */
package com.cyretor.news.match.detail.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MatchDataLiveFragment$MatchDetaLiveAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private MatchDataLiveFragment.MatchDetaLiveAdapter.LiveViewHolder target;

  @UiThread
  public MatchDataLiveFragment$MatchDetaLiveAdapter$LiveViewHolder_ViewBinding(
      MatchDataLiveFragment.MatchDetaLiveAdapter.LiveViewHolder target, View source) {
    this.target = target;

    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.live_content, "field 'mContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'mIcon'", ImageView.class);
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDataLiveFragment.MatchDetaLiveAdapter.LiveViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTime = null;
    target.mContent = null;
    target.mIcon = null;
    target.view_line_bottom = null;
  }
}
