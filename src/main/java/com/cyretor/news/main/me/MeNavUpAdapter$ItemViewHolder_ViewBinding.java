/*
 * Fills the item holder's icon and name fields from its row view and sets them back to null on
 * unbind, which may be called only once.
 */
package com.cyretor.news.main.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MeNavUpAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MeNavUpAdapter.ItemViewHolder target;

  @UiThread
  public MeNavUpAdapter$ItemViewHolder_ViewBinding(MeNavUpAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the ID is absent from the row or the view is not of
    // the given class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeNavUpAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target here is what makes a repeated unbind throw.
    this.target = null;

    target.ivIcon = null;
    target.ivName = null;
  }
}
