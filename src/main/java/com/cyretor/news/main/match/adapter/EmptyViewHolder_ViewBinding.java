/*
 * Connects EmptyViewHolder's tip field to the common_empty_tip view of its item view and clears it
 * again; the lookup throws if that view is absent or is not a TextView.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  @UiThread
  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    target.mCommonEmptyTip = Utils.findRequiredViewAsType(source, R.id.common_empty_tip, "field 'mCommonEmptyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyViewHolder target = this.target;
    // unbind works once: a second call sees target as null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonEmptyTip = null;
  }
}
