/*
 * Binds the views of one follow-list row to the holder's fields and releases them again. The
 * constructor looks up each view id inside the row's root view and writes the typed view straight
 * into the matching holder field. unbind later sets every one of those fields back to null. The
 * constructor has to run before the holder's bind code reads any field, and unbind may run only
 * once per binding.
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

public class RecommendFollowAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is kept until unbind, which sets it to null; that null is how a second
   * unbind call is detected.
   */
  private RecommendFollowAdapter.ItemViewHolder target;

  /**
   * Each lookup searches the given source view for the id and casts the result to the field's
   * type. With Butterknife's required lookup, an id missing from the inflated layout or a view of
   * another type makes this constructor throw instead of leaving a null field.
   */
  @UiThread
  public RecommendFollowAdapter$ItemViewHolder_ViewBinding(RecommendFollowAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvSeriesWinning = Utils.findRequiredViewAsType(source, R.id.tv_series_winning, "field 'tvSeriesWinning'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.tvGainTitle = Utils.findRequiredViewAsType(source, R.id.tv_gain_title, "field 'tvGainTitle'", TextView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
    target.tvHitTitle = Utils.findRequiredViewAsType(source, R.id.tv_hit_title, "field 'tvHitTitle'", TextView.class);
    target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    target.tvComboTitle = Utils.findRequiredViewAsType(source, R.id.tv_combo_title, "field 'tvComboTitle'", TextView.class);
    target.tvScheme = Utils.findRequiredViewAsType(source, R.id.tv_scheme, "field 'tvScheme'", TextView.class);
    target.flMatch = Utils.findRequiredViewAsType(source, R.id.fl_match, "field 'flMatch'", FrameLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is read and cleared before the fields are touched, so a second call finds
    // null and throws, and the views are released only once.
    RecommendFollowAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views; any bind code that runs
    // after this would hit null views.
    target.civHead = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvRecord = null;
    target.tvSeriesWinning = null;
    target.tvSpeciality = null;
    target.llTag = null;
    target.tvGain = null;
    target.tvGainTitle = null;
    target.tvHit = null;
    target.tvHitTitle = null;
    target.tvCombo = null;
    target.tvComboTitle = null;
    target.tvScheme = null;
    target.flMatch = null;
    target.llData = null;
    target.llNoData = null;
  }
}
