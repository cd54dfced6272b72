/*
 * Binds the six view fields of BBLiveFragment.BBLiveAdapter from a source view by resource id, and
 * clears them again in unbind.
 */
package com.cyretor.news.match.detail.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBLiveFragment$BBLiveAdapter_ViewBinding implements Unbinder {
  private BBLiveFragment.BBLiveAdapter target;

  @UiThread
  public BBLiveFragment$BBLiveAdapter_ViewBinding(BBLiveFragment.BBLiveAdapter target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if source lacks the id or holds a
    // view of another class, so the source layout must contain all six ids with matching classes.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tvScores = Utils.findRequiredViewAsType(source, R.id.tv_scores, "field 'tvScores'", TextView.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBLiveFragment.BBLiveAdapter target = this.target;
    // A second unbind throws because the first one nulled target; the adapter's fields are cleared
    // only after that reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivIcon = null;
    target.tvTimeInfo = null;
    target.tvScores = null;
    target.flTop = null;
    target.tvContent = null;
    target.flLine = null;
  }
}
