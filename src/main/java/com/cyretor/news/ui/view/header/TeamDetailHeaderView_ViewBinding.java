/*
 * Binds a TeamDetailHeaderView's fields to the views in its layout. The constructor finds each
 * view by id in source, checks its type and assigns it to the matching field. unbind clears all of
 * these fields, and it may run only once. No click listeners are set here, so the follow button's
 * listener comes only from the view's own loadData.
 */
package com.cyretor.news.ui.view.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class TeamDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value afterwards marks the binding as cleared.
   */
  private TeamDetailHeaderView target;

  @UiThread
  public TeamDetailHeaderView_ViewBinding(TeamDetailHeaderView target) {
    // Searches the target's own subtree, which holds the layout inflated into it by its init.
    this(target, target);
  }

  @UiThread
  public TeamDetailHeaderView_ViewBinding(TeamDetailHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, so a
    // layout change surfaces at bind time rather than as a null or wrongly typed field.
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.team_detail_icon, "field 'mIcon'", ImageView.class);
    target.mNameZh = Utils.findRequiredViewAsType(source, R.id.team_detail_name_zh, "field 'mNameZh'", TextView.class);
    target.mNameEn = Utils.findRequiredViewAsType(source, R.id.team_detail_name_en, "field 'mNameEn'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.team_detail_tip, "field 'mTip'", TextView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.team_detail_floww, "field 'mFollow'", TextView.class);
    target.mHonor = Utils.findRequiredViewAsType(source, R.id.team_detail_honor, "field 'mHonor'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.team_detail_rank, "field 'mRank'", TextView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.team_detail_home, "field 'mHome'", TextView.class);
    target.mHonorLayout = Utils.findRequiredViewAsType(source, R.id.team_honor_layout, "field 'mHonorLayout'", LinearLayout.class);
    target.mRankLayout = Utils.findRequiredViewAsType(source, R.id.team_rank_layout, "field 'mRankLayout'", LinearLayout.class);
    target.mHomeLayout = Utils.findRequiredViewAsType(source, R.id.team_home_layout, "field 'mHomeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailHeaderView target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the view is null, so calling loadData or loadFollow on it
    // would find no views.
    target.ivHeaderBg = null;
    target.mIcon = null;
    target.mNameZh = null;
    target.mNameEn = null;
    target.mTip = null;
    target.mFollow = null;
    target.mHonor = null;
    target.mRank = null;
    target.mHome = null;
    target.mHonorLayout = null;
    target.mRankLayout = null;
    target.mHomeLayout = null;
  }
}
