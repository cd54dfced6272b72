/*
 * Attaches the fragment's list and refresh layout fields to views found by id in its layout, and
 * sets them back to null on unbind. setViews uses both fields, so binding must happen before it
 * runs.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialistItemFragment_ViewBinding implements Unbinder {
  private SpecialistItemFragment target;

  @UiThread
  public SpecialistItemFragment_ViewBinding(SpecialistItemFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistItemFragment target = this.target;
    // A null target means unbind already ran, and throwing stops the fields from being released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
