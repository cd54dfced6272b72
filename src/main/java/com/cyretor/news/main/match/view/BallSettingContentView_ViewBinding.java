/*
 * Binds the settings panel's fifteen views by id and routes clicks on rows ll1 to ll4 to
 * onViewClicked through debouncing listeners. The constructor keeps each clickable row in its own
 * field so unbind can detach its listener later. unbind nulls the target's view fields and then
 * removes the four click listeners. It may run only once, since it clears target first and throws
 * on a second call.
 */
package com.cyretor.news.main.match.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BallSettingContentView_ViewBinding implements Unbinder {
  private BallSettingContentView target;

  /**
   * The row is kept apart from the target's ll fields because unbind nulls those before it removes
   * the listeners.
   */
  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View ll4ClickView;

  @UiThread
  public BallSettingContentView_ViewBinding(BallSettingContentView target) {
    // With one argument, the panel itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public BallSettingContentView_ViewBinding(final BallSettingContentView target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before storing it, and the listener
    // below goes on that same view.
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive within the same frame, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click binding and are only looked up.
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.swOnOff = Utils.findRequiredViewAsType(source, R.id.sw_on_off, "field 'swOnOff'", Switch.class);
    target.tvDaTip = Utils.findRequiredViewAsType(source, R.id.tv_da_tip, "field 'tvDaTip'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvEuTip = Utils.findRequiredViewAsType(source, R.id.tv_eu_tip, "field 'tvEuTip'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BallSettingContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.ll1 = null;
    target.iv2 = null;
    target.ll2 = null;
    target.iv3 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.swOnOff = null;
    target.tvDaTip = null;
    target.tvMore = null;
    target.tvEuTip = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;

    // Detaching the listeners removes the views' references back to the panel.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
  }
}
