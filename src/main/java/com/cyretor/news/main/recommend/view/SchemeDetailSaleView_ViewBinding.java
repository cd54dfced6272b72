/*
 * Wires a SchemeDetailSaleView to the child views of its layout and later releases them. Each
 * constructor looks up every child by resource id under the source view, casts it to the expected
 * widget type and stores it in the target's package-visible field. unbind then clears each of
 * those fields and the stored target. The one-argument constructor searches the target's own
 * hierarchy. Any bound id missing from the layout makes construction fail, and a binding may be
 * unbound only once.
 */
package com.cyretor.news.main.recommend.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SchemeDetailSaleView_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as released.
   */
  private SchemeDetailSaleView target;

  @UiThread
  public SchemeDetailSaleView_ViewBinding(SchemeDetailSaleView target) {
    this(target, target);
  }

  @UiThread
  public SchemeDetailSaleView_ViewBinding(SchemeDetailSaleView target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type throws at once instead of
    // leaving a null field, and the quoted field name goes into that exception's message.
    target.flMark = Utils.findRequiredViewAsType(source, R.id.fl_mark, "field 'flMark'", FrameLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSaleCountdown = Utils.findRequiredViewAsType(source, R.id.ll_sale_countdown, "field 'llSaleCountdown'", LinearLayout.class);
    target.llSaleStartTime = Utils.findRequiredViewAsType(source, R.id.ll_sale_start_time, "field 'llSaleStartTime'", LinearLayout.class);
    target.tvSaleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_start_time, "field 'tvSaleStartTime'", TextView.class);
    target.llSaleEnd = Utils.findRequiredViewAsType(source, R.id.ll_sale_end, "field 'llSaleEnd'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llSaleStatus = Utils.findRequiredViewAsType(source, R.id.ll_sale_status, "field 'llSaleStatus'", LinearLayout.class);
    target.tvRecommendInfo = Utils.findRequiredViewAsType(source, R.id.tv_recommend_info, "field 'tvRecommendInfo'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvBuyTip = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip, "field 'tvBuyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeDetailSaleView target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the view's references to its children, so any later use of them from
    // SchemeDetailSaleView would hit null fields.
    target.flMark = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.tvTitle = null;
    target.llSaleCountdown = null;
    target.llSaleStartTime = null;
    target.tvSaleStartTime = null;
    target.llSaleEnd = null;
    target.tvContent = null;
    target.llSaleStatus = null;
    target.tvRecommendInfo = null;
    target.llRecommend = null;
    target.tvBuyTip = null;
  }
}
