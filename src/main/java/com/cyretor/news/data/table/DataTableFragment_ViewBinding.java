/*
 * Connects a DataTableFragment's two view fields to views in its inflated layout, and clears them
 * later. The constructor fills the fields, and unbind must run only once after that, because a
 * second call finds the target already cleared and throws.
 */
package com.cyretor.news.data.table;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the standings list and the promotion area container. A missing id throws at bind time.
 */
public class DataTableFragment_ViewBinding implements Unbinder {
  private DataTableFragment target;

  @UiThread
  public DataTableFragment_ViewBinding(DataTableFragment target, View source) {
    this.target = target;

    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.table_recycler, "field 'mRecyClerView'", RecyclerView.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.table_area, "field 'mAreaLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTableFragment target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
    target.mAreaLayout = null;
  }
}
