/*
 * Binds MatchDetailHeaderView's annotated fields to child views found by ID in a source view, and
 * clears them again on unbind. The one-argument constructor uses the view itself as the source.
 * Each lookup throws if its view is missing or has the wrong type.
 */
package com.cyretor.news.ui.view.header;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.news.mediaplayer.SuperVideoView;
import com.cyretor.news.R;

public class MatchDetailHeaderView_ViewBinding implements Unbinder {
  private MatchDetailHeaderView target;

  @UiThread
  public MatchDetailHeaderView_ViewBinding(MatchDetailHeaderView target) {
    this(target, target);
  }

  @UiThread
  public MatchDetailHeaderView_ViewBinding(MatchDetailHeaderView target, View source) {
    // Kept so unbind knows which view to clear; it is set to null on the first unbind.
    this.target = target;

    // Only the status-bar field is looked up without a type check, since it is declared as a plain
    // View.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'viewStatusBar'");
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.matchDetailIcon = Utils.findRequiredViewAsType(source, R.id.match_detail_icon, "field 'matchDetailIcon'", ImageView.class);
    target.viewMatchDetailHeaderLivePage = Utils.findRequiredViewAsType(source, R.id.view_match_detail_header_live_page, "field 'viewMatchDetailHeaderLivePage'", MatchDetailHeaderLivePageView.class);
    target.viewSuperVideo = Utils.findRequiredViewAsType(source, R.id.view_super_video, "field 'viewSuperVideo'", SuperVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailHeaderView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.flContent = null;
    target.matchDetailIcon = null;
    target.viewMatchDetailHeaderLivePage = null;
    target.viewSuperVideo = null;
  }
}
