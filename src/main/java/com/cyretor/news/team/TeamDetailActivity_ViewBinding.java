/*
 * Binds the nine views that TeamDetailActivity marks with @BindView, looking each one up by id in
 * the given root view and storing it in the matching field. Butterknife's findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind clears every field so the activity no
 * longer holds the views.
 */
package com.cyretor.news.team;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.header.TeamDetailHeaderView;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or of the
    // wrong type.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mBackLayout'", RelativeLayout.class);
    target.mTabBgLayout = Utils.findRequiredViewAsType(source, R.id.team_detail_tab_content, "field 'mTabBgLayout'", RelativeLayout.class);
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mBackIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", TeamDetailHeaderView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.team_detail_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mToolbar = null;
    target.mBackLayout = null;
    target.mTabBgLayout = null;
    target.mBackIcon = null;
    target.mTitle = null;
    target.viewHeader = null;
    target.tlTab = null;
    target.mViewPager = null;
  }
}
