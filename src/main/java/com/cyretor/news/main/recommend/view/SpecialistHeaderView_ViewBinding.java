/*
 * Binds a SpecialistHeaderView's six views by resource id and routes taps on the round avatar to
 * its onViewClicked. The avatar is found once as a plain view, kept for its click listener, and
 * then cast to CircleImageView. unbind clears the fields and removes that listener, and it may run
 * only once.
 */
package com.cyretor.news.main.recommend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class SpecialistHeaderView_ViewBinding implements Unbinder {
  private SpecialistHeaderView target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View civHeadClickView;

  @UiThread
  public SpecialistHeaderView_ViewBinding(SpecialistHeaderView target) {
    this(target, target);
  }

  @UiThread
  public SpecialistHeaderView_ViewBinding(SpecialistHeaderView target, View source) {
    this.target = target;

    View view;
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    // The avatar backs both a field and a click binding, so the failure message names both when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistHeaderView target = this.target;
    // A second unbind throws here, before the click listener below would be cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBg = null;
    target.civHead = null;
    target.tvContent = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvFans = null;

    // Removing the listener drops the avatar's reference back to the header view through the
    // anonymous class.
    civHeadClickView.setOnClickListener(null);
    civHeadClickView = null;
  }
}
