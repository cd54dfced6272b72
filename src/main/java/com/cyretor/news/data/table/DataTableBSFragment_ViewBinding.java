/*
 * Attaches the fragment's table_recycler list to mRecyClerView. initSuccessViews then gives the
 * list a layout manager and onRefreshView gives it an adapter; unbind nulls the field and the
 * target, after which a further unbind throws.
 */
package com.cyretor.news.data.table;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the group standings list. A missing id throws at bind time.
 */
public class DataTableBSFragment_ViewBinding implements Unbinder {
  private DataTableBSFragment target;

  @UiThread
  public DataTableBSFragment_ViewBinding(DataTableBSFragment target, View source) {
    this.target = target;

    // The view at this id must be a RecyclerView, or the type check fails as soon as the fragment
    // binds.
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.table_recycler, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTableBSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
  }
}
