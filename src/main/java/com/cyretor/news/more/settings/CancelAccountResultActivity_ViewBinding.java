/*
 * Connects CancelAccountResultActivity to its layout by finding the required tv_back view under
 * the given root and routing its clicks to onClick through a debouncing listener. The view is kept
 * in a field so unbind can detach that listener. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.cyretor.news.more.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CancelAccountResultActivity_ViewBinding implements Unbinder {
  private CancelAccountResultActivity target;

  private View view7f0905b0;

  @UiThread
  public CancelAccountResultActivity_ViewBinding(CancelAccountResultActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountResultActivity_ViewBinding(final CancelAccountResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching the listener lets the view stop holding the anonymous listener that captured the
    // activity.
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
  }
}
