/*
 * Connects NewMatchFragment's annotated fields to views in the inflated layout and routes clicks
 * on the filter and settings icons to onViewClicked. The constructor does all the lookups, and
 * unbind reverses them by clearing the fields and removing the click listeners.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyretor.news.R;
import com.cyretor.news.main.match.view.NewMatchTabView;
import com.cyretor.news.ui.view.push.PushContainerView;

public class NewMatchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private NewMatchFragment target;

  private View ivFilterClickView;

  private View ivSettingClickView;

  @UiThread
  public NewMatchFragment_ViewBinding(final NewMatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.ablContent = Utils.findRequiredViewAsType(source, R.id.abl_content, "field 'ablContent'", AppBarLayout.class);
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.viewNewMatchTab = Utils.findRequiredViewAsType(source, R.id.view_new_match_tab, "field 'viewNewMatchTab'", NewMatchTabView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    // The clicked views are kept so that unbind can detach their listeners.
    ivFilterClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFilterTag = Utils.findRequiredView(source, R.id.view_filter_tag, "field 'viewFilterTag'");
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.viewPushContainer = Utils.findRequiredViewAsType(source, R.id.view_push_container, "field 'viewPushContainer'", PushContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchFragment target = this.target;
    // Unbinding twice is rejected with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ablContent = null;
    target.commonIndexActivityViewStatusBar = null;
    target.tvType = null;
    target.viewNewMatchTab = null;
    target.ivFilter = null;
    target.viewFilterTag = null;
    target.ivSetting = null;
    target.flContent = null;
    target.viewPushContainer = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // these callbacks.
    ivFilterClickView.setOnClickListener(null);
    ivFilterClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
  }
}
