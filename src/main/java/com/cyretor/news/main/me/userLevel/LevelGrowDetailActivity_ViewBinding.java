/*
 * Binds the grow-detail activity's views with ButterKnife. It finds the status-bar spacer, page
 * status view, list, card and refresh layout under the given root and stores them in the
 * activity's fields; unbind clears them.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LevelGrowDetailActivity_ViewBinding implements Unbinder {
  private LevelGrowDetailActivity target;

  @UiThread
  public LevelGrowDetailActivity_ViewBinding(LevelGrowDetailActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelGrowDetailActivity_ViewBinding(LevelGrowDetailActivity target, View source) {
    this.target = target;

    // The status-bar spacer is used only as a plain View, so no type cast is checked for it.
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.viewPageStatus = Utils.findRequiredViewAsType(source, R.id.view_page_status, "field 'viewPageStatus'", PageStatusView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelGrowDetailActivity target = this.target;
    // unbind may run only once; a second call fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
    target.viewPageStatus = null;
    target.rvContent = null;
    target.cvContent = null;
    target.srlContent = null;
  }
}
