/*
 * Connects LoginActivityI to its layout. The constructor finds each required view under a root
 * view, stores it in the activity's annotated fields, and attaches debouncing click listeners that
 * call onViewClicked, onPhoneLoginClick, onLoginWechat and onLoginQQ. unbind nulls every field and
 * removes those four listeners, and it throws if called a second time. Construction needs the
 * layout already in place, because a missing id fails at once.
 */
package com.cyretor.news.user.login;

import android.view.View;
import android.widget.CheckBox;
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

public class LoginActivityI_ViewBinding implements Unbinder {
  private LoginActivityI target;

  /**
   * Views with listeners are held here so that unbind can detach them after the activity's fields
   * are nulled.
   */
  private View ivLoginClick;

  private View phoneLoginClick;

  private View wechatLoginClick;

  private View qqLoginClick;

  @UiThread
  public LoginActivityI_ViewBinding(LoginActivityI target) {
    // Without an explicit root, the search runs over the window's whole view tree starting at its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityI_ViewBinding(final LoginActivityI target, View source) {
    this.target = target;

    View view;
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.rightTipLayout = Utils.findRequiredViewAsType(source, R.id.right_tip_layout, "field 'rightTipLayout'", RelativeLayout.class);
    target.rightTip = Utils.findRequiredViewAsType(source, R.id.right_tip, "field 'rightTip'", TextView.class);
    target.tvLoginWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_login_wechat_tip, "field 'tvLoginWechatTip'", TextView.class);
    target.tvLoginqqTip = Utils.findRequiredViewAsType(source, R.id.tv_login_qq_tip, "field 'tvLoginqqTip'", TextView.class);
    // findRequiredView throws, naming the field and method in this description, when the id is
    // absent. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onViewClicked'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    ivLoginClick = view;
    // Debouncing drops a repeat click that arrives in quick succession, so a double tap does not
    // start two login flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLoginError = Utils.findRequiredViewAsType(source, R.id.login_error, "field 'mLoginError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'mPhoneLogin' and method 'onPhoneLoginClick'");
    target.mPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'mPhoneLogin'", TextView.class);
    phoneLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLoginClick();
      }
    });
    // The checkbox gets no listener here. Its state is read by the login click handlers and
    // toggled by the agreement text in the activity.
    target.mLoginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'mLoginCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onLoginWechat'");
    target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", LinearLayout.class);
    wechatLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onLoginQQ'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", LinearLayout.class);
    qqLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginQQ();
      }
    });
    target.tvloginTip = Utils.findRequiredViewAsType(source, R.id.login_tip, "field 'tvloginTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityI target = this.target;
    // target is nulled before the fields, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.rightTipLayout = null;
    target.rightTip = null;
    target.tvLoginWechatTip = null;
    target.tvLoginqqTip = null;
    target.ivLogin = null;
    target.mLoginError = null;
    target.mPhoneLogin = null;
    target.mLoginCheck = null;
    target.mLoginWechat = null;
    target.loginQq = null;
    target.tvloginTip = null;

    // Each listener holds the activity through its captured target, so listeners are removed
    // before the view references are dropped.
    ivLoginClick.setOnClickListener(null);
    ivLoginClick = null;
    phoneLoginClick.setOnClickListener(null);
    phoneLoginClick = null;
    wechatLoginClick.setOnClickListener(null);
    wechatLoginClick = null;
    qqLoginClick.setOnClickListener(null);
    qqLoginClick = null;
  }
}
