/*
 * Wires a SpeakBanDialog's views: the one-argument constructor searches the dialog window's decor
 * view, the two-argument one any root it is given, and each required id missing there throws at
 * bind time. Both clicks pass through DebouncingOnClickListener, and unbind removes the listeners
 * and drops the stored references.
 */
package com.cyretor.news.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds tvTitle and sends clicks on tv_appeal and iv_close to onViewClicked.
 */
public class SpeakBanDialog_ViewBinding implements Unbinder {
  private SpeakBanDialog target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvAppealView;

  private View ivCloseView;

  @UiThread
  public SpeakBanDialog_ViewBinding(SpeakBanDialog target) {
    // The dialog's window must exist and its content must already be set, since ids are looked up
    // in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakBanDialog_ViewBinding(final SpeakBanDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_appeal, "method 'onViewClicked'");
    tvAppealView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakBanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // dialog after unbind.
    tvAppealView.setOnClickListener(null);
    tvAppealView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
