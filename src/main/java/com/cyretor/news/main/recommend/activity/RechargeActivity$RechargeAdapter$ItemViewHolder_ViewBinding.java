/*
 * Looks up the four views of one recharge grid item inside the inflated item layout and stores
 * them in the holder's fields. Each lookup fails with the quoted field description if the id is
 * missing or the view has another type. unbind later clears the same fields.
 */
package com.cyretor.news.main.recommend.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class RechargeActivity$RechargeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RechargeActivity.RechargeAdapter.ItemViewHolder target;

  @UiThread
  public RechargeActivity$RechargeAdapter$ItemViewHolder_ViewBinding(
      RechargeActivity.RechargeAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.tvVirtualMoney = Utils.findRequiredViewAsType(source, R.id.tv_virtual_money, "field 'tvVirtualMoney'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity.RechargeAdapter.ItemViewHolder target = this.target;
    // unbind works only once: the first call nulls the target reference, so a second call finds
    // null and throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvPresent = null;
    target.tvVirtualMoney = null;
    target.tvActualMoney = null;
  }
}
