/*
 * Binds a SchemeDetailTagView's eight tag TextViews by resource id and clears them on unbind. Each
 * lookup requires the view to exist and to be a TextView, and throws otherwise, so the tag layout
 * must contain all eight ids, including tv_retired. The one-argument constructor uses the view
 * itself as the search root. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.cyretor.news.main.recommend.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SchemeDetailTagView_ViewBinding implements Unbinder {
  private SchemeDetailTagView target;

  @UiThread
  public SchemeDetailTagView_ViewBinding(SchemeDetailTagView target) {
    this(target, target);
  }

  @UiThread
  public SchemeDetailTagView_ViewBinding(SchemeDetailTagView target, View source) {
    this.target = target;

    // The quoted field names are used only in the exception message when a lookup fails.
    target.tvSaleNotStart = Utils.findRequiredViewAsType(source, R.id.tv_sale_not_start, "field 'tvSaleNotStart'", TextView.class);
    target.tvSaleCountdown = Utils.findRequiredViewAsType(source, R.id.tv_sale_countdown, "field 'tvSaleCountdown'", TextView.class);
    target.tvSaleEnd = Utils.findRequiredViewAsType(source, R.id.tv_sale_end, "field 'tvSaleEnd'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvEntertained = Utils.findRequiredViewAsType(source, R.id.tv_entertained, "field 'tvEntertained'", TextView.class);
    target.tvPurchased = Utils.findRequiredViewAsType(source, R.id.tv_purchased, "field 'tvPurchased'", TextView.class);
    target.tvRetired = Utils.findRequiredViewAsType(source, R.id.tv_retired, "field 'tvRetired'", TextView.class);
    target.tvSchemeStatus = Utils.findRequiredViewAsType(source, R.id.tv_scheme_status, "field 'tvSchemeStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeDetailTagView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, calling the tag view's loadData, showSaleEnd or showCountdown would
    // reach null fields.
    target.tvSaleNotStart = null;
    target.tvSaleCountdown = null;
    target.tvSaleEnd = null;
    target.tvFree = null;
    target.tvEntertained = null;
    target.tvPurchased = null;
    target.tvRetired = null;
    target.tvSchemeStatus = null;
  }
}
