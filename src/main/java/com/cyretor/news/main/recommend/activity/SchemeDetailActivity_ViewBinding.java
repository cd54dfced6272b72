/*
 * Connects SchemeDetailActivity's annotated fields and click handlers to the views of a layout,
 * and later releases them. The constructor looks up each id under the source view and assigns it
 * to the activity field. For the author area, the follow button and the pay button it also sets
 * DebouncingOnClickListener instances that forward to the matching onViewClicked overload. It
 * keeps its own references to those three views so that unbind can remove their listeners after
 * clearing every activity field.
 */
package com.cyretor.news.main.recommend.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.main.recommend.view.SchemeDetailIndexView;
import com.cyretor.news.main.recommend.view.SchemeDetailSaleView;
import com.cyretor.news.main.recommend.view.SchemeDetailTagView;
import com.cyretor.news.ui.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchemeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind to mark the bindings as cleared.
   */
  private SchemeDetailActivity target;

  private View viewSpecialist;

  private View tvFollow;

  private View tvPay;

  @UiThread
  public SchemeDetailActivity_ViewBinding(SchemeDetailActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemeDetailActivity_ViewBinding(final SchemeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.viewSchemeDetailTag = Utils.findRequiredViewAsType(source, R.id.view_scheme_detail_tag, "field 'viewSchemeDetailTag'", SchemeDetailTagView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.view_specialist, "field 'viewSpecialist' and method 'onViewClicked'");
    target.viewSpecialist = view;
    viewSpecialist = view;
    // The author area and the follow button both pass the clicked view, so onViewClicked(View)
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    // The view found with the click handler is cast to TextView for the field, and the check fails
    // if the layout holds another type.
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvWinning = Utils.findRequiredViewAsType(source, R.id.tv_winning, "field 'tvWinning'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.viewIndexInfo = Utils.findRequiredViewAsType(source, R.id.view_index_info, "field 'viewIndexInfo'", SchemeDetailIndexView.class);
    target.viewSchemeDetailSale = Utils.findRequiredViewAsType(source, R.id.view_scheme_detail_sale, "field 'viewSchemeDetailSale'", SchemeDetailSaleView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The pay button calls the no-argument overload.
        target.onViewClicked();
      }
    });
    target.clPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flEmpty = null;
    target.llContent = null;
    target.viewSchemeDetailTag = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvRefund = null;
    target.viewSpecialist = null;
    target.civHead = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvRecord = null;
    target.tvWinning = null;
    target.tvSpeciality = null;
    target.llTag = null;
    target.viewIndexInfo = null;
    target.viewSchemeDetailSale = null;
    target.tvTips = null;
    target.tvPayTitle = null;
    target.tvPayPrice = null;
    target.tvPay = null;
    target.clPay = null;
    target.srlContent = null;
    target.llBottom = null;

    // Removes the forwarding listeners, which hold the activity, from the three clickable views.
    viewSpecialist.setOnClickListener(null);
    viewSpecialist = null;
    tvFollow.setOnClickListener(null);
    tvFollow = null;
    tvPay.setOnClickListener(null);
    tvPay = null;
  }
}
