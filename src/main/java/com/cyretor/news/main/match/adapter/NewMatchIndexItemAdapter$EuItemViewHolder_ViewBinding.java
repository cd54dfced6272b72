/*
 * Binds the twelve views of the eu row layout into EuItemViewHolder and releases them on unbind.
 * ButterKnife.bind in the holder constructor creates this object with the holder and its item
 * view. Each required lookup must find a view of the stated type, so the layout has to provide
 * every id here, including ll_center. unbind() nulls the holder reference first, which makes any
 * repeat call throw.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class NewMatchIndexItemAdapter$EuItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind(), which is what the repeat-call check reads.
   */
  private NewMatchIndexItemAdapter.EuItemViewHolder target;

  /**
   * Any id missing from source, or bound to a different widget class, makes the lookup throw with
   * the field name in the message, so a layout change here must keep all twelve ids and types.
   */
  @UiThread
  public NewMatchIndexItemAdapter$EuItemViewHolder_ViewBinding(
      NewMatchIndexItemAdapter.EuItemViewHolder target, View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvHome0 = Utils.findRequiredViewAsType(source, R.id.tv_home0, "field 'tvHome0'", TextView.class);
    target.tvHome1 = Utils.findRequiredViewAsType(source, R.id.tv_home1, "field 'tvHome1'", TextView.class);
    target.tvCenter0 = Utils.findRequiredViewAsType(source, R.id.tv_center0, "field 'tvCenter0'", TextView.class);
    target.tvCenter1 = Utils.findRequiredViewAsType(source, R.id.tv_center1, "field 'tvCenter1'", TextView.class);
    target.tvAway0 = Utils.findRequiredViewAsType(source, R.id.tv_away0, "field 'tvAway0'", TextView.class);
    target.tvAway1 = Utils.findRequiredViewAsType(source, R.id.tv_away1, "field 'tvAway1'", TextView.class);
    target.tvRateOfReturn0 = Utils.findRequiredViewAsType(source, R.id.tv_rate_of_return0, "field 'tvRateOfReturn0'", TextView.class);
    target.tvRateOfReturn1 = Utils.findRequiredViewAsType(source, R.id.tv_rate_of_return1, "field 'tvRateOfReturn1'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchIndexItemAdapter.EuItemViewHolder target = this.target;
    // target is null only after an earlier unbind(), so a second call fails here rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including llCenter, so the holder keeps
    // no view from the row.
    target.tvCompany = null;
    target.tvHome0 = null;
    target.tvHome1 = null;
    target.tvCenter0 = null;
    target.tvCenter1 = null;
    target.tvAway0 = null;
    target.tvAway1 = null;
    target.tvRateOfReturn0 = null;
    target.tvRateOfReturn1 = null;
    target.ivArrow = null;
    target.llContent = null;
    target.llCenter = null;
  }
}
