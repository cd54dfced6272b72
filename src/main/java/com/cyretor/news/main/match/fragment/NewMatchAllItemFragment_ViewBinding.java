/*
 * Binds the fragment's four view fields by id from the given root view, and routes clicks on the
 * float and sticky views to onViewClicked. unbind clears those fields and click listeners, and it
 * can succeed only once per binding.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMatchAllItemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as cleared.
   */
  private NewMatchAllItemFragment target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View tvFloatView;
  private View viewStickyView;

  @UiThread
  public NewMatchAllItemFragment_ViewBinding(final NewMatchAllItemFragment target, View source) {
    this.target = target;

    // Required lookups fail when the id is missing from the layout or the view has another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_float, "field 'tvFloat' and method 'onViewClicked'");
    target.tvFloat = Utils.castView(view, R.id.tv_float, "field 'tvFloat'", TextView.class);
    tvFloatView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sticky, "field 'viewSticky' and method 'onViewClicked'");
    target.viewSticky = view;
    viewStickyView = view;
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
    NewMatchAllItemFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
    target.tvFloat = null;
    target.viewSticky = null;

    tvFloatView.setOnClickListener(null);
    tvFloatView = null;
    viewStickyView.setOnClickListener(null);
    viewStickyView = null;
  }
}
