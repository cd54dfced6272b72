/*
 * Binds the views of the login screen's layout to fields of LoginTypeActivity and sends clicks on
 * five of them to the activity's onViewClicked. unbind later undoes this binding. The two-argument
 * constructor looks up each view by id under a source view and casts it to the field's type. The
 * one-argument form passes the window's decor view as that source. The five clickable views are
 * also kept in this binder's own fields so that unbind can remove their listeners. unbind works
 * once per binder; a second call throws.
 */
package com.cyretor.news.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Holds the activity until unbind clears it, so a null target means the bindings were already
 * released.
 */
public class LoginTypeActivity_ViewBinding implements Unbinder {
  private LoginTypeActivity target;

  /**
   * These five fields keep the clicked views separately from the activity's fields, so their
   * listeners can still be detached after those fields are nulled.
   */
  private View switchLoginView;
  private View retryCodeView;
  private View nextView;
  private View agreeView;
  private View policyView;

  @UiThread
  public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
    // The decor view makes lookups search the whole window, so the activity's content must already
    // be set; a missing id makes the required-view lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    // The status bar is bound as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.commonIndexActivityViewStatusBar = view;
    target.rightIconLayout2 = Utils.findRequiredViewAsType(source, R.id.right_icon_layout_2, "field 'rightIconLayout2'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPhoneTip = Utils.findRequiredViewAsType(source, R.id.ll_phone_tip, "field 'llPhoneTip'", LinearLayout.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'onViewClicked'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    switchLoginView = view;
    // The debouncing listener drops a click that comes right after another one, so quick double
    // taps don't run onViewClicked twice. Each listener passes the clicked view along, so the
    // activity can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvSmsTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_time, "field 'tvSmsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry_code, "field 'tvRetryCode' and method 'onViewClicked'");
    target.tvRetryCode = Utils.castView(view, R.id.tv_retry_code, "field 'tvRetryCode'", TextView.class);
    retryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The field tvTip is bound from the id text_tip rather than a tv_ id.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated call sees null
    // and throws before touching any view.
    LoginTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after its view tree is released.
    target.commonIndexActivityViewStatusBar = null;
    target.rightIconLayout2 = null;
    target.tvTitle = null;
    target.llPhoneTip = null;
    target.tvPhoneTip = null;
    target.tvError = null;
    target.tvSwitchLogin = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etCode = null;
    target.tvSmsTime = null;
    target.tvRetryCode = null;
    target.rlCode = null;
    target.tvNext = null;
    target.tvTip = null;
    target.ivAgree = null;
    target.tvPolicy = null;

    // Each anonymous listener captures target, so it has to be detached or the views would keep
    // the activity reachable.
    switchLoginView.setOnClickListener(null);
    switchLoginView = null;
    retryCodeView.setOnClickListener(null);
    retryCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
