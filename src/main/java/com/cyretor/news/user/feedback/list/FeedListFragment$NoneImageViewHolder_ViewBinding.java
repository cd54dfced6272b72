/*
 * Binds the icon, title, status and time views of FeedListFragment.NoneImageViewHolder and nulls
 * them on unbind.
 */
package com.cyretor.news.user.feedback.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class FeedListFragment$NoneImageViewHolder_ViewBinding implements Unbinder {
  private FeedListFragment.NoneImageViewHolder target;

  @UiThread
  public FeedListFragment$NoneImageViewHolder_ViewBinding(FeedListFragment.NoneImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout must contain all four views.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.feed_list_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.feed_list_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.feed_list_status, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.feed_list_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedListFragment.NoneImageViewHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call; all four fields are
    // reset to null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mStatus = null;
    target.mTime = null;
  }
}
