/*
 * Fills FindWebViewFragment's web view, loading bar and refresh layout fields with views looked up
 * by id in the given root view, and clears those fields again in unbind. The constructor must run
 * before setViews reads the fields.
 */
package com.cyretor.news.main.find;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.AppWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindWebViewFragment_ViewBinding implements Unbinder {
  private FindWebViewFragment target;

  @UiThread
  public FindWebViewFragment_ViewBinding(FindWebViewFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the layout or the view has
    // another type; the quoted field name appears in that error.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", AppWebView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWebViewFragment target = this.target;
    // Bindings can be cleared only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.pbLoading = null;
    target.srlContent = null;
  }
}
