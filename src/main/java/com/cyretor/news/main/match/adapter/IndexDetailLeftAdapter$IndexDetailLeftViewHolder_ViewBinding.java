/*
 * Fills IndexDetailLeftViewHolder's container, selection marker and tvCompany text from its item
 * view by resource id, throwing if any of them is missing or of the wrong type. unbind nulls all
 * three fields.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class IndexDetailLeftAdapter$IndexDetailLeftViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the single allowed unbind.
   */
  private IndexDetailLeftAdapter.IndexDetailLeftViewHolder target;

  @UiThread
  public IndexDetailLeftAdapter$IndexDetailLeftViewHolder_ViewBinding(IndexDetailLeftAdapter.IndexDetailLeftViewHolder target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexDetailLeftAdapter.IndexDetailLeftViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvSelected = null;
    target.tvCompany = null;
  }
}
