/*
 * Connects the image detail activity's back button, caption text and pager fields to their layout
 * views, and nulls all three on unbind. Each lookup is required, so a layout missing any of these
 * ids fails at bind time rather than later with a null field.
 */
package com.cyretor.news.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class ImageDetailActivityI_ViewBinding implements Unbinder {
  private ImageDetailActivityI target;

  @UiThread
  public ImageDetailActivityI_ViewBinding(ImageDetailActivityI target) {
    // Uses the activity window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailActivityI_ViewBinding(ImageDetailActivityI target, View source) {
    this.target = target;

    // The string names the field in the failure message if the view is missing or of the wrong
    // type.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'mBackView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'mTitleView'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailActivityI target = this.target;
    // Calling unbind a second time throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mViewPager = null;
  }
}
