/*
 * Binds CancelAccountActivity's title text, info list and cancel-account button, and routes button
 * clicks to target.onClick through ButterKnife's debouncing listener. unbind clears both fields
 * and removes the listener, and may run only once. The one-argument constructor uses the window's
 * decor view as the search root, so the activity's content view must already be set.
 */
package com.cyretor.news.more.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view7f0905bc;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.textCancelTitle = Utils.findRequiredViewAsType(source, R.id.text_cancel_title, "field 'textCancelTitle'", TextView.class);
    target.recylerInfo = Utils.findRequiredViewAsType(source, R.id.recyler_info, "field 'recylerInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onClick'");
    view7f0905bc = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCancelTitle = null;
    target.recylerInfo = null;

    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
  }
}
