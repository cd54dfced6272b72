/*
 * Binds PersonalPageHeaderView's background image, text views, avatar and containers to its
 * fields. Only the avatar gets a debounced click, which calls the target's no-argument
 * onViewClicked. unbind nulls those fields, removes that one listener, and throws if it is called
 * a second time.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalPageHeaderView_ViewBinding implements Unbinder {
  private PersonalPageHeaderView target;

  /**
   * Kept only so unbind can remove the avatar's listener from the same View.
   */
  private View civHeadView;

  @UiThread
  public PersonalPageHeaderView_ViewBinding(PersonalPageHeaderView target) {
    // The header is both the target and the lookup root, so its layout must be inflated before
    // this binding is created.
    this(target, target);
  }

  @UiThread
  public PersonalPageHeaderView_ViewBinding(final PersonalPageHeaderView target, View source) {
    this.target = target;

    View view;
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvActiveDays = Utils.findRequiredViewAsType(source, R.id.tv_active_days, "field 'tvActiveDays'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Throws IllegalStateException if civ_head is missing under source, and castView throws again
    // if the view is not a CircleImageView from the hdodenhof library.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no arguments; this listener serves
        // only the avatar.
        target.onViewClicked();
      }
    });
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPageHeaderView target = this.target;
    // Nulling target just below makes any repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBg = null;
    target.tvNickname = null;
    target.tvActiveDays = null;
    target.tvInfo = null;
    target.civHead = null;
    target.rlLogin = null;
    target.flContent = null;

    civHeadView.setOnClickListener(null);
    civHeadView = null;
  }
}
