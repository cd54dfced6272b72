/*
 * Binds the views of the basketball match detail activity's layout to that activity's fields, and
 * clears those fields again on unbind. The constructors find each view under a root view and store
 * it on the target. unbind() is the counterpart that releases every reference. It may run only
 * once per binding instance.
 */
package com.cyretor.news.match.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cyretor.news.R;

public class BBMatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null afterwards means the bindings are gone.
   */
  private BBMatchDetailActivity target;

  @UiThread
  public BBMatchDetailActivity_ViewBinding(BBMatchDetailActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BBMatchDetailActivity_ViewBinding(BBMatchDetailActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabBgLayout = Utils.findRequiredViewAsType(source, R.id.match_detail_tab_content, "field 'mTabBgLayout'", RelativeLayout.class);
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mBackIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRing = Utils.findRequiredViewAsType(source, R.id.match_follow_ring, "field 'mRing'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.match_detail_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.match_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mVpHeader = Utils.findRequiredViewAsType(source, R.id.vp_header, "field 'mVpHeader'", ViewPager.class);
    target.mIvIndex0 = Utils.findRequiredViewAsType(source, R.id.iv_index0, "field 'mIvIndex0'", ImageView.class);
    target.mIvIndex1 = Utils.findRequiredViewAsType(source, R.id.iv_index1, "field 'mIvIndex1'", ImageView.class);
    target.mIvIndex2 = Utils.findRequiredViewAsType(source, R.id.iv_index2, "field 'mIvIndex2'", ImageView.class);
    // Only this view is kept as a plain View with no type cast, so any view class works for this
    // id.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'viewStatusBar'");
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBMatchDetailActivity target = this.target;
    // A second call to unbind() lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind.
    target.mAppbar = null;
    target.mToolbar = null;
    target.mTabBgLayout = null;
    target.mBackIcon = null;
    target.mTitle = null;
    target.mRing = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mVpHeader = null;
    target.mIvIndex0 = null;
    target.mIvIndex1 = null;
    target.mIvIndex2 = null;
    target.viewStatusBar = null;
    target.tvLeftTitle = null;
    target.tvRightTitle = null;
  }
}
