/*
 * The constructor copies two views from the inflated layout into FindItemFragment's fields, and
 * unbind clears them again; one binding serves a single bind-unbind pair.
 */
package com.cyretor.news.main.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for the article list and its refresh layout; there are no click listeners
 * to detach.
 */
public class FindItemFragment_ViewBinding implements Unbinder {
  private FindItemFragment target;

  @UiThread
  public FindItemFragment_ViewBinding(FindItemFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindItemFragment target = this.target;
    // A second unbind throws, because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so they do not outlive its view.
    target.rvContent = null;
    target.srlContent = null;
  }
}
