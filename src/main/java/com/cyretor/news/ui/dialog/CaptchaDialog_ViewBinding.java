/*
 * Binds the captcha dialog's swipe captcha view by id and clears it on unbind. The lookup throws,
 * naming swipeCaptcha, if the id is absent or the view is not a SwipeCaptcha. By default the
 * search root is the dialog window's decor view.
 */
package com.cyretor.news.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.news.captchalib.SwipeCaptcha;
import com.cyretor.news.R;

public class CaptchaDialog_ViewBinding implements Unbinder {
  private CaptchaDialog target;

  @UiThread
  public CaptchaDialog_ViewBinding(CaptchaDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaDialog_ViewBinding(CaptchaDialog target, View source) {
    this.target = target;

    target.swipeCaptcha = Utils.findRequiredViewAsType(source, R.id.swipe_captcha, "field 'swipeCaptcha'", SwipeCaptcha.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaDialog target = this.target;
    // The dialog reference is the only state, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeCaptcha = null;
  }
}
