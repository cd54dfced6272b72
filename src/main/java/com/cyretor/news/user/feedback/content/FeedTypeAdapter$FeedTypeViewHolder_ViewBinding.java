/*
 * Binds the feed-type title TextView into FeedTypeAdapter.FeedTypeViewHolder and clears it again
 * on unbind.
 */
package com.cyretor.news.user.feedback.content;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class FeedTypeAdapter$FeedTypeViewHolder_ViewBinding implements Unbinder {
  private FeedTypeAdapter.FeedTypeViewHolder target;

  @UiThread
  public FeedTypeAdapter$FeedTypeViewHolder_ViewBinding(FeedTypeAdapter.FeedTypeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or the view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.feed_type_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedTypeAdapter.FeedTypeViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
