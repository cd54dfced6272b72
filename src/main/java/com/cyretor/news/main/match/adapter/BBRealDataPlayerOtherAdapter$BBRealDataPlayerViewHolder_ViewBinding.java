/*
 * Attaches the three views of a BBRealDataPlayerOtherAdapter row to the fields of its
 * BBRealDataPlayerViewHolder. unbind releases them and can run only once, because it clears its
 * holder reference before nulling the fields.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBRealDataPlayerOtherAdapter$BBRealDataPlayerViewHolder_ViewBinding implements Unbinder {
  private BBRealDataPlayerOtherAdapter.BBRealDataPlayerViewHolder target;

  @UiThread
  public BBRealDataPlayerOtherAdapter$BBRealDataPlayerViewHolder_ViewBinding(
      BBRealDataPlayerOtherAdapter.BBRealDataPlayerViewHolder target, View source) {
    this.target = target;

    // Each id must exist in viewholder_bb_real_data_player_other with the given type, or the
    // lookup throws with the quoted field name.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStarting = Utils.findRequiredViewAsType(source, R.id.tv_starting, "field 'tvStarting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBRealDataPlayerOtherAdapter.BBRealDataPlayerViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvName = null;
    target.tvStarting = null;
  }
}
