/*
 * Binds the fragment's list and refresh-layout fields to views found by id in the inflated root,
 * and clears them again on unbind.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cyretor.news.R;

public class BBNewMatchFollowFragment_ViewBinding implements Unbinder {
  private BBNewMatchFollowFragment target;

  @UiThread
  public BBNewMatchFollowFragment_ViewBinding(BBNewMatchFollowFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, so a layout without these views fails here.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.trlContent = Utils.findRequiredViewAsType(source, R.id.trl_content, "field 'trlContent'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBNewMatchFollowFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.trlContent = null;
  }
}
