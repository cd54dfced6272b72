/*
 * Connects MatchDetailActivity's @BindView fields to views in a layout and clears them again. Each
 * lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field if the id
 * is missing or the view has another type, so construction either fills every field or stops.
 * unbind nulls the fields and its own reference to the activity.
 */
package com.cyretor.news.match.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.header.MatchDetailHeaderView;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    target.ablContent = Utils.findRequiredViewAsType(source, R.id.abl_content, "field 'ablContent'", AppBarLayout.class);
    target.viewMatchDetailHeader = Utils.findRequiredViewAsType(source, R.id.view_match_detail_header, "field 'viewMatchDetailHeader'", MatchDetailHeaderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTabContainer = Utils.findRequiredViewAsType(source, R.id.rl_tab_container, "field 'rlTabContainer'", RelativeLayout.class);
    target.stlContent = Utils.findRequiredViewAsType(source, R.id.stl_content, "field 'stlContent'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.flFull = Utils.findRequiredViewAsType(source, R.id.fl_full, "field 'flFull'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailActivity target = this.target;
    // A second unbind finds the target already null and throws, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ablContent = null;
    target.viewMatchDetailHeader = null;
    target.toolbar = null;
    target.rlTabContainer = null;
    target.stlContent = null;
    target.vpContent = null;
    target.flFull = null;
  }
}
