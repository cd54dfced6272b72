/*
 * Looks up the six child views of an AisaItemViewHolder row by resource id and stores them in the
 * holder's fields, and unbind() clears those fields again. Bind with the constructor on the UI
 * thread against the inflated row, and call unbind() only once.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class IndexDetailRightAdapter$AisaItemViewHolder_ViewBinding implements Unbinder {
  private IndexDetailRightAdapter.AisaItemViewHolder target;

  @UiThread
  public IndexDetailRightAdapter$AisaItemViewHolder_ViewBinding(IndexDetailRightAdapter.AisaItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or holds a view
    // of another type, so the layout and the holder's fields must stay in step.
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexDetailRightAdapter.AisaItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind() fail the null check above.
    this.target = null;

    target.ivFirst = null;
    target.tvHome = null;
    target.tvCenter = null;
    target.tvAway = null;
    target.tvUpdateTime = null;
    target.llContent = null;
  }
}
