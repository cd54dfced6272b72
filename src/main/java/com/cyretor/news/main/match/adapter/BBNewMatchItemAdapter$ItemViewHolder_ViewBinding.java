/*
 * Binds each view field of the adapter's row holder to its view inside the inflated row, and later
 * clears those fields again. The constructor runs when the holder's constructor calls
 * ButterKnife.bind(this, itemView). It looks up every id under the source view and writes the
 * result straight into the holder's package-visible fields, so they are all filled before the
 * holder's bind method reads them. unbind nulls the same fields and drops the holder reference, so
 * each binding can be cleared once.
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
import com.cyretor.news.ui.widget.CircleImageView;

/**
 * Provides Butter Knife's unbinding operations for {@link BBNewMatchItemAdapter.ItemViewHolder}.
 */
public class BBNewMatchItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private BBNewMatchItemAdapter.ItemViewHolder target;

  /**
   * Fills all thirty-one view fields of the holder. Each lookup fails with an exception carrying
   * the quoted field description if the id is missing from the row layout or the view is not of
   * the requested class, so the layout and the holder must change together.
   */
  @UiThread
  public BBNewMatchItemAdapter$ItemViewHolder_ViewBinding(BBNewMatchItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The untyped lookup is used here because the holder declares this field as a plain View, so
    // no class check is needed.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMatchSection = Utils.findRequiredViewAsType(source, R.id.tv_match_section, "field 'tvMatchSection'", TextView.class);
    target.tvSectionTime = Utils.findRequiredViewAsType(source, R.id.tv_section_time, "field 'tvSectionTime'", TextView.class);
    target.tvBdSectionTime = Utils.findRequiredViewAsType(source, R.id.tv_bd_section_time, "field 'tvBdSectionTime'", TextView.class);
    target.tvCenterExp = Utils.findRequiredViewAsType(source, R.id.tv_center_exp, "field 'tvCenterExp'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    // Both team logo ids must be the app's CircleImageView in the layout, or this cast check fails
    // when the row is created.
    target.civHome = Utils.findRequiredViewAsType(source, R.id.civ_home, "field 'civHome'", CircleImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvHomeSection1 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_1, "field 'tvHomeSection1'", TextView.class);
    target.tvHomeSection2 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_2, "field 'tvHomeSection2'", TextView.class);
    target.tvHomeSection3 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_3, "field 'tvHomeSection3'", TextView.class);
    target.tvHomeSection4 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_4, "field 'tvHomeSection4'", TextView.class);
    target.tvHomeSection5 = Utils.findRequiredViewAsType(source, R.id.tv_home_section_5, "field 'tvHomeSection5'", TextView.class);
    target.tvHomeSectionSum = Utils.findRequiredViewAsType(source, R.id.tv_home_section_sum, "field 'tvHomeSectionSum'", TextView.class);
    target.tvHomeExp = Utils.findRequiredViewAsType(source, R.id.tv_home_exp, "field 'tvHomeExp'", TextView.class);
    target.civAway = Utils.findRequiredViewAsType(source, R.id.civ_away, "field 'civAway'", CircleImageView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tvAwaySection1 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_1, "field 'tvAwaySection1'", TextView.class);
    target.tvAwaySection2 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_2, "field 'tvAwaySection2'", TextView.class);
    target.tvAwaySection3 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_3, "field 'tvAwaySection3'", TextView.class);
    target.tvAwaySection4 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_4, "field 'tvAwaySection4'", TextView.class);
    target.tvAwaySection5 = Utils.findRequiredViewAsType(source, R.id.tv_away_section_5, "field 'tvAwaySection5'", TextView.class);
    target.tvAwaySectionSum = Utils.findRequiredViewAsType(source, R.id.tv_away_section_sum, "field 'tvAwaySectionSum'", TextView.class);
    target.tvAwayExp = Utils.findRequiredViewAsType(source, R.id.tv_away_exp, "field 'tvAwayExp'", TextView.class);
    target.ivHomeExp = Utils.findRequiredViewAsType(source, R.id.iv_home_exp, "field 'ivHomeExp'", ImageView.class);
    target.ivAwayExp = Utils.findRequiredViewAsType(source, R.id.iv_away_exp, "field 'ivAwayExp'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvSchemeTag = Utils.findRequiredViewAsType(source, R.id.tv_scheme_tag, "field 'tvSchemeTag'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the holder's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local and the field cleared before the views are nulled, so any
    // later call sees null and throws instead of silently repeating the work.
    BBNewMatchItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Any holder code that
    // runs after this point would find null fields.
    target.viewTopLine = null;
    target.tvTop = null;
    target.llTop = null;
    target.tvName = null;
    target.tvMatchSection = null;
    target.tvSectionTime = null;
    target.tvBdSectionTime = null;
    target.tvCenterExp = null;
    target.ivNotice = null;
    target.civHome = null;
    target.tvHomeName = null;
    target.tvHomeSection1 = null;
    target.tvHomeSection2 = null;
    target.tvHomeSection3 = null;
    target.tvHomeSection4 = null;
    target.tvHomeSection5 = null;
    target.tvHomeSectionSum = null;
    target.tvHomeExp = null;
    target.civAway = null;
    target.tvAwayName = null;
    target.tvAwaySection1 = null;
    target.tvAwaySection2 = null;
    target.tvAwaySection3 = null;
    target.tvAwaySection4 = null;
    target.tvAwaySection5 = null;
    target.tvAwaySectionSum = null;
    target.tvAwayExp = null;
    target.ivHomeExp = null;
    target.ivAwayExp = null;
    target.tvStartTime = null;
    target.tvSchemeTag = null;
  }
}
