/*
 * Binds the five annotated view fields of UpdateSelfActivityI by looking up each id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the activity's window
 * decor view as that root. findRequiredViewAsType throws when a view is missing or has the wrong
 * class, naming the quoted field, so the layout must contain all five ids with these view types.
 */
package com.cyretor.news.more.update;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class UpdateSelfActivityI_ViewBinding implements Unbinder {
  private UpdateSelfActivityI target;

  @UiThread
  public UpdateSelfActivityI_ViewBinding(UpdateSelfActivityI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSelfActivityI_ViewBinding(UpdateSelfActivityI target, View source) {
    this.target = target;

    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.update_dialog_layout, "field 'mDialogLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.update_tile, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'content'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.update_now, "field 'confirmBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.update_wait, "field 'cancelBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSelfActivityI target = this.target;
    // A second unbind throws; target is set to null first, so every call after the first one fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.title = null;
    target.content = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
  }
}
