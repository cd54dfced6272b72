/*
 * Wires NoLoginFragment's views by id from a source view: it assigns the four annotated fields and
 * attaches debounced click listeners that call onViewClicked and onEmptyTvClicked. It keeps the
 * two clickable views so unbind can remove their listeners. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class NoLoginFragment_ViewBinding implements Unbinder {
  private NoLoginFragment target;

  private View commonLoginListenerView;

  private View commonEmptyTipListenerView;

  @UiThread
  public NoLoginFragment_ViewBinding(final NoLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.common_login, "field 'commonLogin' and method 'onViewClicked'");
    target.commonLogin = Utils.castView(view, R.id.common_login, "field 'commonLogin'", TextView.class);
    // Remembered so unbind can clear this listener later.
    commonLoginListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the login
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_empty_tip, "field 'commonEmptyTip' and method 'onEmptyTvClicked'");
    target.commonEmptyTip = Utils.castView(view, R.id.common_empty_tip, "field 'commonEmptyTip'", TextView.class);
    commonEmptyTipListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyTvClicked();
      }
    });
    // These two views have no click handler, so they are looked up and cast in one step and not
    // remembered.
    target.flNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'flNoData'", FrameLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any repeated unbind fail at the null check above.
    this.target = null;

    target.commonLogin = null;
    target.commonEmptyTip = null;
    target.flNoData = null;
    target.llNoLogin = null;

    // Removing the listeners drops the anonymous classes that capture target, so a view that
    // outlives the fragment no longer references it.
    commonLoginListenerView.setOnClickListener(null);
    commonLoginListenerView = null;
    commonEmptyTipListenerView.setOnClickListener(null);
    commonEmptyTipListenerView = null;
  }
}
