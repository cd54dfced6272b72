/*
 * Binds LevelIndexActivity's views with ButterKnife and wires its rank-rule link to the activity's
 * onViewClicked. The constructor finds each view under the root and stores it in the activity.
 * unbind clears those fields, then removes the click listener from the one view that has it.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.RankLineView;

public class LevelIndexActivity_ViewBinding implements Unbinder {
  private LevelIndexActivity target;

  /**
   * Holds the rank-rule view separately, so unbind can still detach its click listener after the
   * activity's field has been cleared.
   */
  private View view7f090664;

  @UiThread
  public LevelIndexActivity_ViewBinding(LevelIndexActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelIndexActivity_ViewBinding(final LevelIndexActivity target, View source) {
    this.target = target;

    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvGrowValue = Utils.findRequiredViewAsType(source, R.id.tv_grow_value, "field 'tvGrowValue'", TextView.class);
    target.tvLevelText = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tvLevelText'", TextView.class);
    // The view is looked up once and used both as the tvRankRulePage field and as the click
    // source; the description names both uses for the error thrown if the view is missing.
    View view = Utils.findRequiredView(source, R.id.tv_rank_rule_page, "field 'tvRankRulePage' and method 'onViewClicked'");
    target.tvRankRulePage = Utils.castView(view, R.id.tv_rank_rule_page, "field 'tvRankRulePage'", TextView.class);
    view7f090664 = view;
    // DebouncingOnClickListener drops clicks that follow closely after one already handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewRankLine = Utils.findRequiredViewAsType(source, R.id.view_rank_line, "field 'viewRankLine'", RankLineView.class);
    target.rvLevelRight = Utils.findRequiredViewAsType(source, R.id.rv_level_right, "field 'rvLevelRight'", RecyclerView.class);
    target.rvLevelGrowValue = Utils.findRequiredViewAsType(source, R.id.rv_level_grow_value, "field 'rvLevelGrowValue'", RecyclerView.class);
    target.tvRankRule = Utils.findRequiredViewAsType(source, R.id.tv_rank_rule, "field 'tvRankRule'", TextView.class);
    target.viewPageStatus = Utils.findRequiredViewAsType(source, R.id.view_page_status, "field 'viewPageStatus'", PageStatusView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelIndexActivity target = this.target;
    // Calling unbind twice fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
    target.ivLevel = null;
    target.tvRank = null;
    target.tvGrowValue = null;
    target.tvLevelText = null;
    target.tvRankRulePage = null;
    target.viewRankLine = null;
    target.rvLevelRight = null;
    target.rvLevelGrowValue = null;
    target.tvRankRule = null;
    target.viewPageStatus = null;
    target.nsvContent = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener, which captures the activity.
    view7f090664.setOnClickListener(null);
    view7f090664 = null;
  }
}
