/*
 * Copies the row views of one follow-scheme list item into the fields of an ItemViewHolder, and
 * clears those fields again on unbind. The constructor looks up each view by id under the given
 * source view, and all but one are checked against their declared widget type. After construction
 * the binding keeps the holder as target until unbind() runs. unbind() then drops that reference
 * and nulls every field, so it may be called only once per binding.
 */
package com.cyretor.news.main.recommend.adapter;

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

public class RecommendFollowSchemeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind() so a second call can be detected.
   */
  private RecommendFollowSchemeAdapter.ItemViewHolder target;

  @UiThread
  public RecommendFollowSchemeAdapter$ItemViewHolder_ViewBinding(
      RecommendFollowSchemeAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is not found under source, so a layout
    // missing any of these ids fails here at construction, not later at bind time.
    target.viewSpecialist = Utils.findRequiredView(source, R.id.view_specialist, "field 'viewSpecialist'");
    // The type class passed in is used to cast the found view; a view of another widget class
    // fails here instead of in the holder's code.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowSchemeAdapter.ItemViewHolder target = this.target;
    // A second unbind() call, or one after the target was dropped, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder even if a later step
    // fails.
    this.target = null;

    target.viewSpecialist = null;
    target.civHead = null;
    target.tvContent = null;
    target.tvFollow = null;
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
  }
}
