/*
 * Binds the personal page activity's header, toolbar, tab and pager views to its fields by
 * resource id, and wires two header layouts to the activity's click handler. The constructor does
 * all lookups at once, so the activity's layout must already be set when it runs. The binding
 * keeps the activity and the two clickable views until unbind, which nulls every bound field and
 * detaches both listeners. Unbinding a second time throws.
 */
package com.cyretor.news.main.me.personalPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ehenjoom.redspot.RedSpot;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.header.PersonalPageHeaderView;

public class PersonalPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private PersonalPageActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View leftLayoutView;

  private View rlRightLayoutView;

  @UiThread
  public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
    // Searches from the window's decor view, so any view in the activity's content hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPageActivity_ViewBinding(final PersonalPageActivity target, View source) {
    this.target = target;

    View view;
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    // Throws if the id is missing from the hierarchy, using the description text in the error
    // message; castView likewise fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onViewClicked once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivRightMsg = Utils.findRequiredViewAsType(source, R.id.iv_right_msg, "field 'ivRightMsg'", ImageView.class);
    target.viewRightMsgUnread = Utils.findRequiredViewAsType(source, R.id.view_right_msg_unread, "field 'viewRightMsgUnread'", RedSpot.class);
    view = Utils.findRequiredView(source, R.id.rl_right_layout, "field 'rlRightLayout' and method 'onViewClicked'");
    target.rlRightLayout = Utils.castView(view, R.id.rl_right_layout, "field 'rlRightLayout'", RelativeLayout.class);
    rlRightLayoutView = view;
    // Both clickable layouts call the same onViewClicked, so that method has to tell them apart by
    // the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", LinearLayout.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", PersonalPageHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPageActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind call fails at the check above.
    this.target = null;

    target.leftIcon = null;
    target.leftLayout = null;
    target.title = null;
    target.ivRightMsg = null;
    target.viewRightMsgUnread = null;
    target.rlRightLayout = null;
    target.titleLayout = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tlTab = null;
    target.rlTab = null;
    target.vpContent = null;
    target.scrollContainer = null;
    target.viewHeader = null;

    // The anonymous listener holds the activity, so removing it keeps a surviving view from
    // keeping the activity alive.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rlRightLayoutView.setOnClickListener(null);
    rlRightLayoutView = null;
  }
}
