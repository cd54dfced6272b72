/*
 * Finds the title and value text views in the source view, stores them in the TopValueView fields,
 * and sets them back to null in unbind. Both lookups are required, so a layout missing either id
 * throws.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class TopValueView_ViewBinding implements Unbinder {
  private TopValueView target;

  @UiThread
  public TopValueView_ViewBinding(TopValueView target) {
    // The target serves as its own source for the lookups.
    this(target, target);
  }

  @UiThread
  public TopValueView_ViewBinding(TopValueView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.topvalue_title, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.topvalue_value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopValueView target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
