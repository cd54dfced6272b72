/*
 * Binds the seven view fields of BBLiveFragment.BBLiveCustomerViewHolder, one row of the live
 * list, from the row's inflated view, and nulls them in unbind.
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

public class BBLiveFragment$BBLiveCustomerViewHolder_ViewBinding implements Unbinder {
  private BBLiveFragment.BBLiveCustomerViewHolder target;

  @UiThread
  public BBLiveFragment$BBLiveCustomerViewHolder_ViewBinding(BBLiveFragment.BBLiveCustomerViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the row layout lacks the id or holds a
    // view of a different class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tvScores = Utils.findRequiredViewAsType(source, R.id.tv_scores, "field 'tvScores'", TextView.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    // view_padding is looked up as a plain View with no class check, which is enough because the
    // holder only toggles its visibility.
    target.view_padding = Utils.findRequiredView(source, R.id.view_padding, "field 'view_padding'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BBLiveFragment.BBLiveCustomerViewHolder target = this.target;
    // Unbinding twice throws; after the first call the holder's fields are null, so bind must not
    // run on it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivIcon = null;
    target.tvTimeInfo = null;
    target.tvScores = null;
    target.flTop = null;
    target.tvContent = null;
    target.flLine = null;
    target.view_padding = null;
  }
}
