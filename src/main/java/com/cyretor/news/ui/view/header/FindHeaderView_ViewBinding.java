/*
 * Binds FindHeaderView's banner and card fields to the views with those ids under a source view,
 * and clears them on unbind. findRequiredViewAsType throws if an id is missing or has the wrong
 * type, so the layout must contain both views.
 */
package com.cyretor.news.ui.view.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyretor.news.R;

public class FindHeaderView_ViewBinding implements Unbinder {
  private FindHeaderView target;

  @UiThread
  public FindHeaderView_ViewBinding(FindHeaderView target) {
    this(target, target);
  }

  @UiThread
  public FindHeaderView_ViewBinding(FindHeaderView target, View source) {
    this.target = target;

    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
    target.vpHeaderContent = Utils.findRequiredViewAsType(source, R.id.vp_header_content, "field 'vpHeaderContent'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHeaderView target = this.target;
    // The first call nulls target, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContent = null;
    target.vpHeaderContent = null;
  }
}
