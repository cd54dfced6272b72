/*
 * Binds the fragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the view to the matching field of target;
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind must follow
 * exactly once, after which the fields are null.
 */
package com.cyretor.news.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.DataTabLayout;

public class DataContentFragment_ViewBinding implements Unbinder {
  private DataContentFragment target;

  @UiThread
  public DataContentFragment_ViewBinding(DataContentFragment target, View source) {
    this.target = target;

    // The quoted field names appear in the failure message, and each id must exist in the view
    // passed as source.
    target.mRightTip = Utils.findRequiredViewAsType(source, R.id.right_tip, "field 'mRightTip'", TextView.class);
    target.tvMatchNameZh = Utils.findRequiredViewAsType(source, R.id.tv_match_name_zh, "field 'tvMatchNameZh'", TextView.class);
    target.tvMatchNameEn = Utils.findRequiredViewAsType(source, R.id.tv_match_name_en, "field 'tvMatchNameEn'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvGoalNum = Utils.findRequiredViewAsType(source, R.id.tv_goal_num, "field 'tvGoalNum'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.mContentSegment = Utils.findRequiredViewAsType(source, R.id.data_content_segment, "field 'mContentSegment'", DataTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.data_content_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataContentFragment target = this.target;
    // A second unbind throws because the first one cleared the target reference; nulling the
    // fields lets the fragment stop holding its views while the fragment itself lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTip = null;
    target.tvMatchNameZh = null;
    target.tvMatchNameEn = null;
    target.tvNum = null;
    target.tvUnit = null;
    target.tvGoalNum = null;
    target.tvTeamNum = null;
    target.tvPlayerNum = null;
    target.ivLogo = null;
    target.mContentSegment = null;
    target.mViewPager = null;
  }
}
