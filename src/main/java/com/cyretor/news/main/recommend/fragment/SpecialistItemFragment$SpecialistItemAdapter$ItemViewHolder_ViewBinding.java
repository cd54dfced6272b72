/*
 * Wires the ten view fields of a scheme list row holder to views found by id in the row layout,
 * and sets them back to null on unbind. Each lookup is required and typed, so a layout that lacks
 * one of these ids, or holds a view of another type, fails in the constructor rather than later
 * when loadData writes to the field. The binding keeps the holder as its target until unbind
 * releases it.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SpecialistItemFragment$SpecialistItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SpecialistItemFragment.SpecialistItemAdapter.ItemViewHolder target;

  @UiThread
  public SpecialistItemFragment$SpecialistItemAdapter$ItemViewHolder_ViewBinding(SpecialistItemFragment.SpecialistItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when that view is missing or has the
    // wrong type, so a failure points at the field.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvJz = Utils.findRequiredViewAsType(source, R.id.tv_jz, "field 'tvJz'", TextView.class);
    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.flMatch = Utils.findRequiredViewAsType(source, R.id.fl_match, "field 'flMatch'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchemeTag = Utils.findRequiredViewAsType(source, R.id.tv_scheme_tag, "field 'tvSchemeTag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistItemFragment.SpecialistItemAdapter.ItemViewHolder target = this.target;
    // Reading the target and clearing it before the fields are nulled makes a second unbind throw
    // instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvContent = null;
    target.tvJz = null;
    target.tvMatchTitle = null;
    target.tvMatchName = null;
    target.flMatch = null;
    target.tvTime = null;
    target.tvSchemeTag = null;
    target.tvMoney = null;
    target.tvRed = null;
  }
}
