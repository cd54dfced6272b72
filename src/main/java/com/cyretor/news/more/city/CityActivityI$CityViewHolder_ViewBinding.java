/*
 * Binds the city row's title TextView, found by id in the item view, onto the holder's mTitle
 * field and clears it on unbind. Unbind nulls the target on its first call, so a second call
 * throws IllegalStateException.
 */
package com.cyretor.news.more.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CityActivityI$CityViewHolder_ViewBinding implements Unbinder {
  private CityActivityI.CityViewHolder target;

  @UiThread
  public CityActivityI$CityViewHolder_ViewBinding(CityActivityI.CityViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.city_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivityI.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
