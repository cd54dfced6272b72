/*
 * Finds a fragment's list, refresh layout and title frame in a given root view and assigns them to
 * the fragment, then clears them again; the constructor must run before unbind, and unbind works
 * only once per binding.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMatchIndexItemFragment_ViewBinding implements Unbinder {

  private NewMatchIndexItemFragment target;

  @UiThread
  public NewMatchIndexItemFragment_ViewBinding(NewMatchIndexItemFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFlTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchIndexItemFragment target = this.target;
    // The target is cleared before the fields are, so any second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
    target.mFlTitle = null;
  }
}
