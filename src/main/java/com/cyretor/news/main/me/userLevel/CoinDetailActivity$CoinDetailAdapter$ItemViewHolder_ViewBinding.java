/*
 * Looks up three required text views inside one list row and stores them in the row holder's
 * fields, and clears those fields again on unbind. Binding happens once in the constructor, and
 * unbind may run only once after that.
 */
package com.cyretor.news.main.me.userLevel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CoinDetailActivity$CoinDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CoinDetailActivity.CoinDetailAdapter.ItemViewHolder target;

  @UiThread
  public CoinDetailActivity$CoinDetailAdapter$ItemViewHolder_ViewBinding(
      CoinDetailActivity.CoinDetailAdapter.ItemViewHolder target, View source) {
    // Kept so unbind can reach the holder; it becomes null after the first unbind, which is how a
    // repeated call is detected.
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids throws here instead of
    // leaving a null field to fail later in bind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDetailActivity.CoinDetailAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvNum = null;
  }
}
