/*
 * Connects the five child views of one sign-in row to the holder's fields, and later disconnects
 * them. The constructor looks each view up by id under the row's root view and casts it to the
 * field's type. unbind clears the same fields and the stored target, and may be called only once
 * per binding, because a second call finds the target already null and throws.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.NumUseTTFTextView;

public class CoinCenterActivity$SignInAdapter$SignInViewHolder_ViewBinding implements Unbinder {
  private CoinCenterActivity.SignInAdapter.SignInViewHolder target;

  @UiThread
  public CoinCenterActivity$SignInAdapter$SignInViewHolder_ViewBinding(
      CoinCenterActivity.SignInAdapter.SignInViewHolder target, View source) {
    this.target = target;

    // A view missing from source, or of another type, fails the lookup at once; the quoted text
    // names the field in that error.
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", NumUseTTFTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivAwardTag = Utils.findRequiredViewAsType(source, R.id.iv_award_tag, "field 'ivAwardTag'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinCenterActivity.SignInAdapter.SignInViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinNum = null;
    target.ivIcon = null;
    target.llContent = null;
    target.ivAwardTag = null;
    target.tvDay = null;
  }
}
