/*
 * Binds RealDataFragment's llContent from the source view and clears it on unbind; onRefreshView
 * checks llContent for null, so answers that arrive after unbind are dropped instead of drawn.
 */
package com.cyretor.news.match.detail.real;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the container that the figure rows are added to.
 */
public class RealDataFragment_ViewBinding implements Unbinder {
  private RealDataFragment target;

  @UiThread
  public RealDataFragment_ViewBinding(RealDataFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or its view is not a LinearLayout.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
  }
}
