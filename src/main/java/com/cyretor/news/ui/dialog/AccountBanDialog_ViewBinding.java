/*
 * Binds the ban dialog's title field and routes clicks on the appeal and close views to
 * onViewClicked. Both clicks go through debouncing listeners. The two clickable views are kept so
 * that unbind can detach their listeners. Unbind works once, because it clears the dialog
 * reference and throws if that reference is already gone.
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

public class AccountBanDialog_ViewBinding implements Unbinder {
  private AccountBanDialog target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvAppealView;

  private View ivCloseView;

  @UiThread
  public AccountBanDialog_ViewBinding(AccountBanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBanDialog_ViewBinding(final AccountBanDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_appeal, "method 'onViewClicked'");
    tvAppealView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot open the
    // feedback screen twice.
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
    AccountBanDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners breaks the link from the views back to the dialog through the
    // anonymous listeners.
    tvAppealView.setOnClickListener(null);
    tvAppealView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
