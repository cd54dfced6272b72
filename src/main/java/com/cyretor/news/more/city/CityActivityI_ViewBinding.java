/*
 * Binds CityActivityI's RecyclerView, found by id, onto its mRecyClerView field and clears it on
 * unbind. The one-argument constructor searches the activity window's decor view, so the content
 * view must be set before it runs. Unbinding twice throws IllegalStateException.
 */
package com.cyretor.news.more.city;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CityActivityI_ViewBinding implements Unbinder {
  private CityActivityI target;

  @UiThread
  public CityActivityI_ViewBinding(CityActivityI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivityI_ViewBinding(CityActivityI target, View source) {
    this.target = target;

    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivityI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
  }
}
