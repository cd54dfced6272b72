/*
 * Binds FollowActivity's recycler view and its "follow more" text view from a root view, and sends
 * clicks on the text view to followMoreClick. The constructor looks up each view by id and fails
 * if a view is missing or has the wrong type. unbind() clears both fields and the click listener,
 * so the binding stops holding the activity.
 */
package com.cyretor.news.user.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view.
   */
  private View followMoreView;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the layout must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.follow_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.follow_more, "field 'mFollowMore' and method 'followMoreClick'");
    target.mFollowMore = Utils.castView(view, R.id.follow_more, "field 'mFollowMore'", TextView.class);
    followMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.followMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // A second unbind() call fails at once instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
    target.mFollowMore = null;

    followMoreView.setOnClickListener(null);
    followMoreView = null;
  }
}
