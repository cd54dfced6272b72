/*
 * Connects each @BindView field of BBMatchDetailHeader2View to its child view by id, and releases
 * those references on unbind. The constructor looks up every id in the source view, casts the
 * result to the field's declared type and stores it on the target. unbind nulls the same fields
 * and the held target. One binding object serves one target, and unbind may run only once per
 * binding.
 */
package com.cyretor.news.main.match.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBMatchDetailHeader2View_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  private BBMatchDetailHeader2View target;

  /**
   * Uses the target itself as the lookup root, which matches the header view inflating its layout
   * directly into itself.
   */
  @UiThread
  public BBMatchDetailHeader2View_ViewBinding(BBMatchDetailHeader2View target) {
    this(target, target);
  }

  /**
   * Source is the view searched for ids; it can differ from target when the children live in
   * another hierarchy.
   */
  @UiThread
  public BBMatchDetailHeader2View_ViewBinding(BBMatchDetailHeader2View target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name only feeds that error message. A layout missing any of these ids
    // therefore fails at bind time instead of later inside loadData.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHomeSection1Title = Utils.findRequiredViewAsType(source, R.id.tv_home_section_1_title, "field 'tvHomeSection1Title'", TextView.class);
    target.tvHomeSection2Title = Utils.findRequiredViewAsType(source, R.id.tv_home_section_2_title, "field 'tvHomeSection2Title'", TextView.class);
    target.tvHomeSection3Title = Utils.findRequiredViewAsType(source, R.id.tv_home_section_3_title, "field 'tvHomeSection3Title'", TextView.class);
    target.tvHomeSection4Title = Utils.findRequiredViewAsType(source, R.id.tv_home_section_4_title, "field 'tvHomeSection4Title'", TextView.class);
    target.tvHomeSection5Title = Utils.findRequiredViewAsType(source, R.id.tv_home_section_5_title, "field 'tvHomeSection5Title'", TextView.class);
    target.tvHomeSectionSumTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_section_sum_title, "field 'tvHomeSectionSumTitle'", TextView.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvHomeSection1 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_1, "field 'tvHomeSection1'", TextView.class);
    target.tvHomeSection2 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_2, "field 'tvHomeSection2'", TextView.class);
    target.tvHomeSection3 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_3, "field 'tvHomeSection3'", TextView.class);
    target.tvHomeSection4 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_4, "field 'tvHomeSection4'", TextView.class);
    target.tvHomeSection5 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_5, "field 'tvHomeSection5'", TextView.class);
    target.tvHomeSectionSum = Utils.findRequiredViewAsType(source, R.id.tv_home_section_sum, "field 'tvHomeSectionSum'", TextView.class);
    target.ivAwayIcon = Utils.findRequiredViewAsType(source, R.id.iv_away_icon, "field 'ivAwayIcon'", ImageView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tvAwaySection1 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_1, "field 'tvAwaySection1'", TextView.class);
    target.tvAwaySection2 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_2, "field 'tvAwaySection2'", TextView.class);
    target.tvAwaySection3 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_3, "field 'tvAwaySection3'", TextView.class);
    target.tvAwaySection4 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_4, "field 'tvAwaySection4'", TextView.class);
    target.tvAwaySection5 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_5, "field 'tvAwaySection5'", TextView.class);
    target.tvAwaySectionSum = Utils.findRequiredViewAsType(source, R.id.tv_away_section_sum, "field 'tvAwaySectionSum'", TextView.class);
    // Each lookup is independent of the others, so adding a field means adding one line here and
    // one matching null assignment in unbind.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBMatchDetailHeader2View target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding drops its own reference to the view.
    this.target = null;

    // Nulling each field drops the view references the target held; a later loadData on the same
    // target would then dereference null.
    target.tvTitle = null;
    target.tvHomeSection1Title = null;
    target.tvHomeSection2Title = null;
    target.tvHomeSection3Title = null;
    target.tvHomeSection4Title = null;
    target.tvHomeSection5Title = null;
    target.tvHomeSectionSumTitle = null;
    target.ivHomeIcon = null;
    target.tvHomeName = null;
    target.tvHomeSection1 = null;
    target.tvHomeSection2 = null;
    target.tvHomeSection3 = null;
    target.tvHomeSection4 = null;
    target.tvHomeSection5 = null;
    target.tvHomeSectionSum = null;
    target.ivAwayIcon = null;
    target.tvAwayName = null;
    target.tvAwaySection1 = null;
    target.tvAwaySection2 = null;
    target.tvAwaySection3 = null;
    target.tvAwaySection4 = null;
    target.tvAwaySection5 = null;
    target.tvAwaySectionSum = null;
    target.container = null;
  }
}
