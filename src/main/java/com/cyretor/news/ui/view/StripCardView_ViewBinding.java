/*
 * Fills the ten @BindView fields of a StripCardView by finding each id in the source view, and
 * clears them again in unbind. Every lookup is required, so a layout missing any of these ids
 * throws while binding. mLine is stored as a plain View, and the other fields are cast to
 * ImageView or TextView. StripCardView binds with the inflated view_common_strip as the source.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class StripCardView_ViewBinding implements Unbinder {
  private StripCardView target;

  @UiThread
  public StripCardView_ViewBinding(StripCardView target) {
    // With no separate source view, the views are looked up inside the target itself.
    this(target, target);
  }

  @UiThread
  public StripCardView_ViewBinding(StripCardView target, View source) {
    this.target = target;

    // No cast is needed here, since the field's type is plain View.
    target.mLine = Utils.findRequiredView(source, R.id.strip_line, "field 'mLine'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.strip_icon, "field 'mIcon'", ImageView.class);
    target.mDashLine = Utils.findRequiredViewAsType(source, R.id.strip_dash_line, "field 'mDashLine'", ImageView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.strip_arrow, "field 'mArrowImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.strip_title, "field 'mTitle'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.strip_tip, "field 'mTip'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.strip_count, "field 'mCount'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.strip_describe, "field 'mDescribeTv'", TextView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.strip_dot, "field 'mDot'", TextView.class);
    target.mExplainImg = Utils.findRequiredViewAsType(source, R.id.img_explain, "field 'mExplainImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StripCardView target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the target's references to its child views.
    target.mLine = null;
    target.mIcon = null;
    target.mDashLine = null;
    target.mArrowImg = null;
    target.mTitle = null;
    target.mTip = null;
    target.mCount = null;
    target.mDescribeTv = null;
    target.mDot = null;
    target.mExplainImg = null;
  }
}
