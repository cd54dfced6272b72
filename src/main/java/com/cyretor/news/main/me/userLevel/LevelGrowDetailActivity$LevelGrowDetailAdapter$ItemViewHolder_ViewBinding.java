/*
 * Binds an item row of the grow-detail list to its holder with ButterKnife: the constructor finds
 * the title, date and amount TextViews in the row view and stores them in the holder's fields, and
 * unbind clears them again.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class LevelGrowDetailActivity$LevelGrowDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LevelGrowDetailActivity.LevelGrowDetailAdapter.ItemViewHolder target;

  @UiThread
  public LevelGrowDetailActivity$LevelGrowDetailAdapter$ItemViewHolder_ViewBinding(LevelGrowDetailActivity.LevelGrowDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelGrowDetailActivity.LevelGrowDetailAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvNum = null;
  }
}
