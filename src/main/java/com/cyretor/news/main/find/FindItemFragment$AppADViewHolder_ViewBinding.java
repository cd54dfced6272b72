/*
 * Wires the views of an app-ad row holder. The constructor looks up each required view in the
 * row's root and stores it in the holder's fields, and unbind clears those fields again. Unbind
 * may run only once per binding.
 */
package com.cyretor.news.main.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class FindItemFragment$AppADViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private FindItemFragment.AppADViewHolder target;

  @UiThread
  public FindItemFragment$AppADViewHolder_ViewBinding(FindItemFragment.AppADViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // naming the quoted field, so a layout mismatch fails when the holder is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.imageCloseAd = Utils.findRequiredViewAsType(source, R.id.image_close_ad, "field 'imageCloseAd'", ImageView.class);
    // viewLine is stored as a plain View, so no type check applies.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindItemFragment.AppADViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvTag = null;
    target.imageCloseAd = null;
    target.viewLine = null;
    target.layoutContent = null;
    target.flContent = null;
  }
}
