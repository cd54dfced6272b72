/*
 * Fills the two view fields of WebViewActivityI by id from a source view, and clears them again on
 * unbind.
 */
package com.cyretor.news.web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.AppWebView;

public class WebViewActivityI_ViewBinding implements Unbinder {
  private WebViewActivityI target;

  @UiThread
  public WebViewActivityI_ViewBinding(WebViewActivityI target) {
    // Without a source view, the lookup runs over the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivityI_ViewBinding(WebViewActivityI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the layout or the view is not of the
    // given class, so a layout change fails here.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", AppWebView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivityI target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.pbLoading = null;
  }
}
