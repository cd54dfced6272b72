/*
 * Fills the RecommendPlanUserViewHolder's twelve view fields with views looked up by id in an
 * inflated item_recommend_plan_user layout, and nulls them all again in unbind. The holder's
 * constructor and bind method use these fields, so binding has to finish before they are read.
 * Each lookup checks the view's type against the field it goes into.
 */
package com.cyretor.news.main.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class RecommendPlanUserAdapter$RecommendPlanUserViewHolder_ViewBinding implements Unbinder {
  private RecommendPlanUserAdapter.RecommendPlanUserViewHolder target;

  @UiThread
  public RecommendPlanUserAdapter$RecommendPlanUserViewHolder_ViewBinding(
      RecommendPlanUserAdapter.RecommendPlanUserViewHolder target, View source) {
    this.target = target;

    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", ShadowLayout.class);
    // viewSpecialist is declared as a plain View, so this lookup checks only that the view exists,
    // with no type cast.
    target.viewSpecialist = Utils.findRequiredView(source, R.id.view_specialist, "field 'viewSpecialist'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvRecentRate = Utils.findRequiredViewAsType(source, R.id.tv_recent_rate, "field 'tvRecentRate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvWinning = Utils.findRequiredViewAsType(source, R.id.tv_winning, "field 'tvWinning'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvRecentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_title, "field 'tvRecentTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPlanUserAdapter.RecommendPlanUserViewHolder target = this.target;
    // unbind clears the bindings once; the first call nulls target, so any later call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to its views, so the holder no longer
    // keeps them after unbinding.
    target.cvContent = null;
    target.viewSpecialist = null;
    target.civHead = null;
    target.tvRecentRate = null;
    target.tvName = null;
    target.tvRecord = null;
    target.tvWinning = null;
    target.tvSpeciality = null;
    target.llTag = null;
    target.llHeader = null;
    target.tvRecentTitle = null;
    target.tvContent = null;
  }
}
