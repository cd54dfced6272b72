/*
 * Connects the fragment's annotated view fields to views in an inflated layout and later detaches
 * them. The constructor finds each id in source, checks its type and assigns it to the matching
 * field on target. unbind nulls every one of those fields and forgets target. Each binding object
 * therefore supports one bind followed by one unbind.
 */
package com.cyretor.news.match.detail.real;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBRealDataFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; once it is null, the binding counts as cleared.
   */
  private BBRealDataFragment target;

  @UiThread
  public BBRealDataFragment_ViewBinding(BBRealDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, naming the field in the message, so a layout that drops or retypes one of these
    // views fails here rather than at first use.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    target.rvMvp = Utils.findRequiredViewAsType(source, R.id.rv_mvp, "field 'rvMvp'", RecyclerView.class);
    target.ivHome2 = Utils.findRequiredViewAsType(source, R.id.iv_home2, "field 'ivHome2'", ImageView.class);
    target.rvPlayerLeft = Utils.findRequiredViewAsType(source, R.id.rv_player_left, "field 'rvPlayerLeft'", RecyclerView.class);
    target.ivAway2 = Utils.findRequiredViewAsType(source, R.id.iv_away2, "field 'ivAway2'", ImageView.class);
    target.rvPlayerRight = Utils.findRequiredViewAsType(source, R.id.rv_player_right, "field 'rvPlayerRight'", RecyclerView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.tvHome2 = Utils.findRequiredViewAsType(source, R.id.tv_home2, "field 'tvHome2'", TextView.class);
    target.tvAway2 = Utils.findRequiredViewAsType(source, R.id.tv_away2, "field 'tvAway2'", TextView.class);
    target.rvPlayerPlayerLeft = Utils.findRequiredViewAsType(source, R.id.rv_player_player_left, "field 'rvPlayerPlayerLeft'", RecyclerView.class);
    target.rvPlayerPlayerRight = Utils.findRequiredViewAsType(source, R.id.rv_player_player_right, "field 'rvPlayerPlayerRight'", RecyclerView.class);
    target.nslContent = Utils.findRequiredViewAsType(source, R.id.nsl_content, "field 'nslContent'", NestedScrollView.class);
    target.flPlayerLeftEmpty = Utils.findRequiredViewAsType(source, R.id.fl_player_left_empty, "field 'flPlayerLeftEmpty'", FrameLayout.class);
    target.llPlayLeft = Utils.findRequiredViewAsType(source, R.id.ll_play_left, "field 'llPlayLeft'", LinearLayout.class);
    target.flPlayerRightEmpty = Utils.findRequiredViewAsType(source, R.id.fl_player_right_empty, "field 'flPlayerRightEmpty'", FrameLayout.class);
    target.llPlayRight = Utils.findRequiredViewAsType(source, R.id.ll_play_right, "field 'llPlayRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBRealDataFragment target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after teardown, and any later
    // access to them sees null.
    target.ivHome = null;
    target.ivAway = null;
    target.rvTeam = null;
    target.rvMvp = null;
    target.ivHome2 = null;
    target.rvPlayerLeft = null;
    target.ivAway2 = null;
    target.rvPlayerRight = null;
    target.tvHome = null;
    target.tvAway = null;
    target.tvHome2 = null;
    target.tvAway2 = null;
    target.rvPlayerPlayerLeft = null;
    target.rvPlayerPlayerRight = null;
    target.nslContent = null;
    target.flPlayerLeftEmpty = null;
    target.llPlayLeft = null;
    target.flPlayerRightEmpty = null;
    target.llPlayRight = null;
  }
}
