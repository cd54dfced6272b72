/*
 * Fills each view field of a SpecialistActivity from a root view by resource id and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root. Every lookup is required, so a missing id or a view of the wrong type makes construction
 * fail with a message naming the field. unbind may run only once; a second call throws.
 */
package com.cyretor.news.main.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.view.SpecialistHeaderView;
import com.cyretor.news.ui.view.ChartContainerViewPager;

public class SpecialistActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SpecialistActivity target;

  @UiThread
  public SpecialistActivity_ViewBinding(SpecialistActivity target) {
    // Uses the decor view as the root so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialistActivity_ViewBinding(SpecialistActivity target, View source) {
    this.target = target;

    // Found as a plain View because setViews only replaces its layout params.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'viewStatusBar'");
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CollapsingToolbarLayout.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", SpecialistHeaderView.class);
    target.ablContent = Utils.findRequiredViewAsType(source, R.id.abl_content, "field 'ablContent'", AppBarLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ChartContainerViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistActivity target = this.target;
    // Rejects a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call reaches the guard above.
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbinding.
    target.viewStatusBar = null;
    target.leftIcon = null;
    target.title = null;
    target.titleLayout = null;
    target.toolbar = null;
    target.ctlBar = null;
    target.viewHeader = null;
    target.ablContent = null;
    target.vpContent = null;
    target.llContainer = null;
    target.clContent = null;
  }
}
