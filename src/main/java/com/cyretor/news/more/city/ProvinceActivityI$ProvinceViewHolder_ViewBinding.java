/*
 * Binds the province row's title TextView, found by id in the item view, onto the holder's mTitle
 * and clears it on unbind. It looks up the city_title id because the province list reuses the city
 * row layout. A second unbind throws IllegalStateException.
 */
package com.cyretor.news.more.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class ProvinceActivityI$ProvinceViewHolder_ViewBinding implements Unbinder {
  private ProvinceActivityI.ProvinceViewHolder target;

  @UiThread
  public ProvinceActivityI$ProvinceViewHolder_ViewBinding(ProvinceActivityI.ProvinceViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.city_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivityI.ProvinceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
