/*
 * Looks up each widget of one settings row inside the inflated row view and stores it in the
 * matching field of the holder, then clears those fields again on unbind. The constructor and
 * unbind work as a one-shot pair: the constructor fills thirteen fields, unbind nulls the same
 * thirteen, and a second unbind is refused.
 */
package com.cyretor.news.more.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class AccountSettingsAdapter$SettingsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AccountSettingsAdapter.SettingsViewHolder target;

  @UiThread
  public AccountSettingsAdapter$SettingsViewHolder_ViewBinding(
      AccountSettingsAdapter.SettingsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is of another
    // class. The quoted text names the field in that error message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.flTipType = Utils.findRequiredViewAsType(source, R.id.fl_tip_type, "field 'flTipType'", FrameLayout.class);
    target.flUnderlineType = Utils.findRequiredViewAsType(source, R.id.fl_underline_type, "field 'flUnderlineType'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llRightArrow = Utils.findRequiredViewAsType(source, R.id.ll_right_arrow, "field 'llRightArrow'", LinearLayout.class);
    target.swOnOff = Utils.findRequiredViewAsType(source, R.id.sw_on_off, "field 'swOnOff'", Switch.class);
    target.rlEditType = Utils.findRequiredViewAsType(source, R.id.rl_edit_type, "field 'rlEditType'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Taken as a plain View, so no class check is made, only the presence check.
    target.viewPlaceholder = Utils.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsAdapter.SettingsViewHolder target = this.target;
    // unbind may run only once per binding. A second call throws instead of silently nulling
    // fields a new binding may own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the row's views be released even while the holder object
    // itself stays referenced.
    target.llContent = null;
    target.tvTip = null;
    target.flTipType = null;
    target.flUnderlineType = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvNum = null;
    target.ivArrow = null;
    target.llRightArrow = null;
    target.swOnOff = null;
    target.rlEditType = null;
    target.ivSelect = null;
    target.viewPlaceholder = null;
  }
}
