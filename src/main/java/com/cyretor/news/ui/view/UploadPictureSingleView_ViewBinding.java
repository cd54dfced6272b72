/*
 * Wires UploadPictureSingleView's annotated fields and click handlers to views found by ID. The
 * constructor finds each required view under source, casts it and assigns it to the target's
 * field. It also attaches debouncing click listeners that call onAddClick and onCloseClick. unbind
 * undoes all of this once.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class UploadPictureSingleView_ViewBinding implements Unbinder {
  private UploadPictureSingleView target;

  private View resultImageClickTarget;

  private View closeClickTarget;

  @UiThread
  public UploadPictureSingleView_ViewBinding(UploadPictureSingleView target) {
    // Uses the target itself as the search root, while ButterKnife.bind(target, source) selects
    // the two-argument constructor with the inflated child.
    this(target, target);
  }

  @UiThread
  public UploadPictureSingleView_ViewBinding(final UploadPictureSingleView target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_image, "field 'mImage'", ImageView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.view_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    View view;
    // Throws if the ID is missing under source, and the description string names the field and
    // method in that error. The view is found once and serves both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.view_result_image, "field 'mResultImage' and method 'onAddClick'");
    target.mResultImage = Utils.castView(view, R.id.view_result_image, "field 'mResultImage'", ImageView.class);
    // Kept so unbind can detach the listener from the same view later.
    resultImageClickTarget = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after an accepted one, so a
    // double tap triggers onAddClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_result_close, "field 'mCloseImage' and method 'onCloseClick'");
    target.mCloseImage = Utils.castView(view, R.id.view_result_close, "field 'mCloseImage'", ImageView.class);
    closeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPictureSingleView target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mResultLayout = null;
    target.mResultImage = null;
    target.mCloseImage = null;
    target.mTitleTv = null;

    // Removing the listeners drops the anonymous classes' captured reference to the old target.
    resultImageClickTarget.setOnClickListener(null);
    resultImageClickTarget = null;
    closeClickTarget.setOnClickListener(null);
    closeClickTarget = null;
  }
}
