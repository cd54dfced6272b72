/*
 * Binds the views of a news row holder. The constructor finds each required view by id in the
 * inflated row and stores it on the holder, and unbind nulls those fields so the holder stops
 * referring to them. cvImage and ivImage serve the single-picture layout, while the three numbered
 * image views and llImage serve the three-picture layout.
 */
package com.cyretor.news.main.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class FindItemFragment$FindItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private FindItemFragment.FindItemAdapter.ItemViewHolder target;

  @UiThread
  public FindItemFragment$FindItemAdapter$ItemViewHolder_ViewBinding(FindItemFragment.FindItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here with the quoted field name, so a row
    // layout that lacks one of these views fails as soon as the holder is created.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.ivImage0 = Utils.findRequiredViewAsType(source, R.id.iv_image0, "field 'ivImage0'", ImageView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindItemFragment.FindItemAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are nulled, so the holder is detached even though its fields are
    // cleared afterwards.
    this.target = null;

    target.tvTop = null;
    target.tvTitle = null;
    target.cvImage = null;
    target.ivImage = null;
    target.tvTag = null;
    target.tvDate = null;
    target.tvReadCount = null;
    target.ivImage0 = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.llImage = null;
  }
}
