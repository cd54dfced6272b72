/*
 * Connects a group-name row holder to its title view and drops that reference on unbind; the
 * holder's bind writes the group name into mTitle, so it relies on this lookup having succeeded.
 */
package com.cyretor.news.data.table;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the name row of one group.
 */
public class DataTableBSFragment$GroupViewHolder_ViewBinding implements Unbinder {
  private DataTableBSFragment.GroupViewHolder target;

  @UiThread
  public DataTableBSFragment$GroupViewHolder_ViewBinding(DataTableBSFragment.GroupViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTableBSFragment.GroupViewHolder target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
