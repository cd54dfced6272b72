/*
 * Binds the detail fragment's annotated view fields and its back-button click to the views of an
 * inflated layout, then releases them in unbind.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Keeps the back view so unbind can remove its click listener.
 */
public class NewMatchIndexDetailFragment_ViewBinding implements Unbinder {
  private NewMatchIndexDetailFragment target;

  private View rlBackView;

  @UiThread
  public NewMatchIndexDetailFragment_ViewBinding(final NewMatchIndexDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with that id; the message names the field
    // and the method affected.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores clicks that come too fast after one another, so repeated
    // taps do not call finish again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.flRightTitle = Utils.findRequiredViewAsType(source, R.id.fl_right_title, "field 'flRightTitle'", FrameLayout.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchIndexDetailFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.rvLeft = null;
    target.flRightTitle = null;
    target.rvRight = null;

    // Removing the listener drops its reference to the fragment, so the view no longer holds on to
    // it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
