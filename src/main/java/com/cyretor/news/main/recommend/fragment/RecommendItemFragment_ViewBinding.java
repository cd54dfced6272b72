/*
 * Wires RecommendItemFragment's list and refresh layout fields to views in the layout and clears
 * them again in unbind.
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

public class RecommendItemFragment_ViewBinding implements Unbinder {
  private RecommendItemFragment target;

  @UiThread
  public RecommendItemFragment_ViewBinding(RecommendItemFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not of the given type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
