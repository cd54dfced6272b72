/*
 * Connects the thirteen views of a BBRealDataPlayerAdapter row to the fields of
 * BBRealDataPlayerViewHolder and clears them again. The constructor finds each view by id under
 * the given root and assigns it to the holder. unbind forgets the holder first and then nulls
 * every field, so a second call fails instead of repeating the work.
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

public class BBRealDataPlayerAdapter$BBRealDataPlayerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the only record that the bindings were cleared.
   */
  private BBRealDataPlayerAdapter.BBRealDataPlayerViewHolder target;

  @UiThread
  public BBRealDataPlayerAdapter$BBRealDataPlayerViewHolder_ViewBinding(
      BBRealDataPlayerAdapter.BBRealDataPlayerViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws with the quoted
    // field name. So viewholder_bb_real_data_player must define all thirteen ids with these view
    // types.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvShoot = Utils.findRequiredViewAsType(source, R.id.tv_shoot, "field 'tvShoot'", TextView.class);
    target.tvThreePointer = Utils.findRequiredViewAsType(source, R.id.tv_three_pointer, "field 'tvThreePointer'", TextView.class);
    target.tvFreeThrow = Utils.findRequiredViewAsType(source, R.id.tv_free_throw, "field 'tvFreeThrow'", TextView.class);
    target.tvBackboard = Utils.findRequiredViewAsType(source, R.id.tv_backboard, "field 'tvBackboard'", TextView.class);
    target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
    target.tvSteal = Utils.findRequiredViewAsType(source, R.id.tv_steal, "field 'tvSteal'", TextView.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
    target.tvFault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tvFault'", TextView.class);
    target.tvFoul = Utils.findRequiredViewAsType(source, R.id.tv_foul, "field 'tvFoul'", TextView.class);
    target.tvContribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBRealDataPlayerAdapter.BBRealDataPlayerViewHolder target = this.target;
    // Because this.target is cleared before the fields, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the holder has no view references, and its bind must not run again.
    target.llContent = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvShoot = null;
    target.tvThreePointer = null;
    target.tvFreeThrow = null;
    target.tvBackboard = null;
    target.tvAssist = null;
    target.tvSteal = null;
    target.tvBlock = null;
    target.tvFault = null;
    target.tvFoul = null;
    target.tvContribution = null;
  }
}
