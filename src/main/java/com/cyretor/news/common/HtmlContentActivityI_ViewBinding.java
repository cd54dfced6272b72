/*
 * Connects the activity's WebView field to the layout view with id html_text and clears it on
 * unbind, so the activity must not touch the field after unbinding.
 */
package com.cyretor.news.common;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class HtmlContentActivityI_ViewBinding implements Unbinder {
  private HtmlContentActivityI target;

  @UiThread
  public HtmlContentActivityI_ViewBinding(HtmlContentActivityI target) {
    // Without an explicit source view, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlContentActivityI_ViewBinding(HtmlContentActivityI target, View source) {
    this.target = target;

    target.mHtemlView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'mHtemlView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlContentActivityI target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHtemlView = null;
  }
}
