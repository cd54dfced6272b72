/*
 * ButterKnife binding for CheckView. The constructor finds the title and the checkbox by id in the
 * source view and writes them into the target's fields, and unbind later sets those fields back to
 * null.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CheckView_ViewBinding implements Unbinder {
  private CheckView target;

  @UiThread
  public CheckView_ViewBinding(CheckView target) {
    // With no separate source view, the lookups run against the CheckView itself.
    this(target, target);
  }

  @UiThread
  public CheckView_ViewBinding(CheckView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.check_tip, "field 'mTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.common_check, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckView target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCheckBox = null;
  }
}
