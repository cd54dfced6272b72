/*
 * Looks up the list view's RecyclerView and background frame by id and assigns them to its fields,
 * and unbind clears them. The one-argument constructor uses the view itself as the search root. A
 * second unbind throws because the target has already been cleared.
 */
package com.cyretor.news.main.match.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BallListContentView_ViewBinding implements Unbinder {
  private BallListContentView target;

  @UiThread
  public BallListContentView_ViewBinding(BallListContentView target) {
    this(target, target);
  }

  @UiThread
  public BallListContentView_ViewBinding(BallListContentView target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallListContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.flBg = null;
  }
}
