/*
 * Connects the purchased-plan row holder's view fields to the views in its inflated row layout,
 * and releases them again. The constructor looks up each view by id in `source` and stores it on
 * the holder. Each `findRequired…` call fails with an exception naming the field if the id is
 * missing or the view has a different type. `unbind` reverses this exactly once.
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
import com.cyretor.news.ui.widget.CircleImageView;

public class PurchasedFragment$PurchasedAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by `unbind`, and that null is what
   * marks the bindings as cleared.
   */
  private PurchasedFragment.PurchasedAdapter.ItemViewHolder target;

  @UiThread
  public PurchasedFragment$PurchasedAdapter$ItemViewHolder_ViewBinding(
      PurchasedFragment.PurchasedAdapter.ItemViewHolder target, View source) {
    // Kept so that `unbind` can later null the same holder's fields.
    this.target = target;

    // `viewSpecialist` is declared as a plain `View`, so it needs no type check and uses
    // `findRequiredView` rather than `findRequiredViewAsType`.
    target.viewSpecialist = Utils.findRequiredView(source, R.id.view_specialist, "field 'viewSpecialist'");
    // The class argument makes the lookup fail at bind time, naming `civHead`, if the layout's
    // view is not a `CircleImageView`.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvSeriesWinning = Utils.findRequiredViewAsType(source, R.id.tv_series_winning, "field 'tvSeriesWinning'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvJz = Utils.findRequiredViewAsType(source, R.id.tv_jz, "field 'tvJz'", TextView.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.tvMatchTeamName = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name, "field 'tvMatchTeamName'", TextView.class);
    target.flMatch = Utils.findRequiredViewAsType(source, R.id.fl_match, "field 'flMatch'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchemeTag = Utils.findRequiredViewAsType(source, R.id.tv_scheme_tag, "field 'tvSchemeTag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.flFollow = Utils.findRequiredViewAsType(source, R.id.fl_follow, "field 'flFollow'", FrameLayout.class);
    // The holder's field is really named `tv_follow` with an underscore, so the field string in
    // the error message follows that spelling.
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedFragment.PurchasedAdapter.ItemViewHolder target = this.target;
    // `this.target` is cleared at the next line, so a second `unbind` reaches this throw instead
    // of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so nothing can reach
    // them after unbinding.
    target.viewSpecialist = null;
    target.civHead = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvRecord = null;
    target.tvSeriesWinning = null;
    target.tvSpeciality = null;
    target.llTag = null;
    target.tvJz = null;
    target.tvMatchName = null;
    target.tvMatchTeamName = null;
    target.flMatch = null;
    target.tvTime = null;
    target.tvSchemeTag = null;
    target.tvMoney = null;
    target.flFollow = null;
    target.tv_follow = null;
  }
}
