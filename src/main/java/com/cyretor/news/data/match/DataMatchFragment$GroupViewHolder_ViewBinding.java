/*
 * Connects GroupViewHolder's title field to the group_title TextView inside the row view it is
 * given, and releases that reference on unbind. Binding happens once, when the object is
 * constructed. unbind may be called only once.
 */
package com.cyretor.news.data.match;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the name row of one group of matches.
 */
public class DataMatchFragment$GroupViewHolder_ViewBinding implements Unbinder {
  private DataMatchFragment.GroupViewHolder target;

  @UiThread
  public DataMatchFragment$GroupViewHolder_ViewBinding(DataMatchFragment.GroupViewHolder target, View source) {
    this.target = target;

    // If no group_title is found, or it is not a TextView, this throws at once, and the message
    // names mTitle.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMatchFragment.GroupViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the field is cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.mTitle = null;
  }
}
