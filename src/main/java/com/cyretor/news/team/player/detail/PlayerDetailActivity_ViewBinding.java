/*
 * Binds each view of the player detail screen to its field on the activity, and clears those
 * fields again on unbind. Each id is looked up under a root view and checked against the field's
 * type. The one-argument constructor uses the activity window's decor view as that root. The
 * activity can read these fields only after the constructor runs and must not touch them after
 * unbind. Unbind works once: it drops the activity reference before nulling the fields, and a
 * second call throws.
 */
package com.cyretor.news.team.player.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.header.PlayerDetailHeaderView;
import com.cyretor.news.ui.widget.ExpandLinearLayout;
import com.cyretor.news.ui.widget.RadarView;
import com.cyretor.news.ui.widget.WarpLinearLayout;

public class PlayerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; set to null by unbind, which is the only sign that the
   * binding is spent.
   */
  private PlayerDetailActivity target;

  @UiThread
  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target) {
    // Searching from the decor view lets ids anywhere in the window be found, including the
    // toolbar and app bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. If the view is
    // missing or has another type, it throws an exception whose message carries the quoted field
    // name. A layout change that drops or retypes one of these ids therefore fails here at bind
    // time, not later when the field is used.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mBackLayout'", RelativeLayout.class);
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mBackIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", PlayerDetailHeaderView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.player_detail_scroll, "field 'mScroll'", NestedScrollView.class);
    // This empty-state FrameLayout comes from player_detail_empty; mEmptyView further down is a
    // separate view bound from common_list_empty.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.player_detail_empty, "field 'mEmptyLayout'", FrameLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'mName'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.info_value, "field 'mValue'", TextView.class);
    target.mUtil = Utils.findRequiredViewAsType(source, R.id.info_util, "field 'mUtil'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'mBirthday'", TextView.class);
    target.mCompetition = Utils.findRequiredViewAsType(source, R.id.info_competition, "field 'mCompetition'", TextView.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.player_detail_capacity_radar, "field 'mRadarView'", RadarView.class);
    target.mCapacityTip = Utils.findRequiredViewAsType(source, R.id.player_detail_capacity_tip, "field 'mCapacityTip'", TextView.class);
    target.mValueTip = Utils.findRequiredViewAsType(source, R.id.player_detail_value, "field 'mValueTip'", TextView.class);
    // The five capacity rows pair capactity_title_N with capactity_size_N for N from 1 to 5. The
    // id spellings here must match the layout exactly.
    target.mCapacityTitle1 = Utils.findRequiredViewAsType(source, R.id.capactity_title_1, "field 'mCapacityTitle1'", TextView.class);
    target.mValue1 = Utils.findRequiredViewAsType(source, R.id.capactity_size_1, "field 'mValue1'", TextView.class);
    target.mCapacityTitle2 = Utils.findRequiredViewAsType(source, R.id.capactity_title_2, "field 'mCapacityTitle2'", TextView.class);
    target.mValue2 = Utils.findRequiredViewAsType(source, R.id.capactity_size_2, "field 'mValue2'", TextView.class);
    target.mCapacityTitle3 = Utils.findRequiredViewAsType(source, R.id.capactity_title_3, "field 'mCapacityTitle3'", TextView.class);
    target.mValue3 = Utils.findRequiredViewAsType(source, R.id.capactity_size_3, "field 'mValue3'", TextView.class);
    target.mCapacityTitle4 = Utils.findRequiredViewAsType(source, R.id.capactity_title_4, "field 'mCapacityTitle4'", TextView.class);
    target.mValue4 = Utils.findRequiredViewAsType(source, R.id.capactity_size_4, "field 'mValue4'", TextView.class);
    target.mCapacityTitle5 = Utils.findRequiredViewAsType(source, R.id.capactity_title_5, "field 'mCapacityTitle5'", TextView.class);
    target.mValue5 = Utils.findRequiredViewAsType(source, R.id.capactity_size_5, "field 'mValue5'", TextView.class);
    target.mStrongNodata = Utils.findRequiredViewAsType(source, R.id.player_detail_strong_nodata, "field 'mStrongNodata'", TextView.class);
    target.mShortNodata = Utils.findRequiredViewAsType(source, R.id.player_detail_short_nodata, "field 'mShortNodata'", TextView.class);
    target.mStrongLayout = Utils.findRequiredViewAsType(source, R.id.player_detail_strong, "field 'mStrongLayout'", WarpLinearLayout.class);
    target.mShortLayout = Utils.findRequiredViewAsType(source, R.id.player_detail_short, "field 'mShortLayout'", WarpLinearLayout.class);
    target.mTransferLayout = Utils.findRequiredViewAsType(source, R.id.player_detail_transfer, "field 'mTransferLayout'", ExpandLinearLayout.class);
    target.mInjuryLayout = Utils.findRequiredViewAsType(source, R.id.player_detail_injury, "field 'mInjuryLayout'", ExpandLinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.common_list_empty, "field 'mEmptyView'", FrameLayout.class);
    // The honor list is bound from the id playr_detail_honor, spelled as in the layout.
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.playr_detail_honor, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailActivity target = this.target;
    // A second call finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so it no longer holds the activity even if a
    // later step fails.
    this.target = null;

    // Every field set in the constructor is nulled here, which lets the views be released with the
    // window. Any code that runs after unbind will see null in these fields.
    target.mAppbar = null;
    target.mToolbar = null;
    target.mBackLayout = null;
    target.mBackIcon = null;
    target.mTitle = null;
    target.viewHeader = null;
    target.mScroll = null;
    target.mEmptyLayout = null;
    target.mName = null;
    target.mValue = null;
    target.mUtil = null;
    target.mBirthday = null;
    target.mCompetition = null;
    target.mRadarView = null;
    target.mCapacityTip = null;
    target.mValueTip = null;
    target.mCapacityTitle1 = null;
    target.mValue1 = null;
    target.mCapacityTitle2 = null;
    target.mValue2 = null;
    target.mCapacityTitle3 = null;
    target.mValue3 = null;
    target.mCapacityTitle4 = null;
    target.mValue4 = null;
    target.mCapacityTitle5 = null;
    target.mValue5 = null;
    target.mStrongNodata = null;
    target.mShortNodata = null;
    target.mStrongLayout = null;
    target.mShortLayout = null;
    target.mTransferLayout = null;
    target.mInjuryLayout = null;
    target.mEmptyView = null;
    target.mRecyClerView = null;
  }
}
