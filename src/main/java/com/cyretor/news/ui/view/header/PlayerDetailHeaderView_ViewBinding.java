/*
 * Binds a PlayerDetailHeaderView to the views in its layout. The constructor looks up each
 * required view by id in source, checks its type and stores it in the matching field of the
 * target. It also routes clicks on the icon to the target's onViewClicked. unbind reverses all of
 * this by nulling every field and detaching the icon listener, and it may run only once per
 * binding.
 */
package com.cyretor.news.ui.view.header;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class PlayerDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that value to detect
   * a repeated call.
   */
  private PlayerDetailHeaderView target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's mIcon field
   * has been nulled.
   */
  private View iconView;

  @UiThread
  public PlayerDetailHeaderView_ViewBinding(PlayerDetailHeaderView target) {
    // Uses the view itself as the search root, for a target whose bound views are its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public PlayerDetailHeaderView_ViewBinding(final PlayerDetailHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout that lacks the icon
    // fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.player_detail_icon, "field 'mIcon' and method 'onViewClicked'");
    target.mIcon = Utils.castView(view, R.id.player_detail_icon, "field 'mIcon'", CircleImageView.class);
    iconView = view;
    // The debouncing listener drops a click that closely follows another, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNameZh = Utils.findRequiredViewAsType(source, R.id.player_detail_name_zh, "field 'mNameZh'", TextView.class);
    target.mNameEn = Utils.findRequiredViewAsType(source, R.id.player_detail_name_en, "field 'mNameEn'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.player_detail_tip, "field 'mTip'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.player_detail_content, "field 'mContent'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.player_detail_country, "field 'mCountry'", TextView.class);
    target.mCountryIcon = Utils.findRequiredViewAsType(source, R.id.player_detail_country_icon, "field 'mCountryIcon'", ImageView.class);
    target.mExpand = Utils.findRequiredViewAsType(source, R.id.player_detail_expand, "field 'mExpand'", TextView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.rlPlayerDetail = Utils.findRequiredViewAsType(source, R.id.rl_player_detail, "field 'rlPlayerDetail'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailHeaderView target = this.target;
    // Only the first unbind proceeds; it nulls this.target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mNameZh = null;
    target.mNameEn = null;
    target.mTip = null;
    target.mContent = null;
    target.mCountry = null;
    target.mCountryIcon = null;
    target.mExpand = null;
    target.ivHeaderBg = null;
    target.rlPlayerDetail = null;
    target.flContent = null;

    // Clearing the listener drops the anonymous listener's reference to the old target.
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
