/*
 * Binds the fragment's `rvContent` list and `srlContent` refresh layout by id from its inflated
 * view, failing if either is missing or mistyped. `unbind` nulls both fields and clears the
 * target, so a second call throws.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasedFragment_ViewBinding implements Unbinder {
  private PurchasedFragment target;

  @UiThread
  public PurchasedFragment_ViewBinding(PurchasedFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to its old view until the binding runs again.
    target.rvContent = null;
    target.srlContent = null;
  }
}
