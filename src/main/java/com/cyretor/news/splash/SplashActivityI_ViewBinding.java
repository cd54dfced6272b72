/*
 * Binds SplashActivityI's viewSplash field to the R.id.view_splash view, looked up from the
 * window's decor view unless a source view is given. unbind clears both the field and the target
 * reference, and a second unbind throws IllegalStateException.
 */
package com.cyretor.news.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.SplashView;

public class SplashActivityI_ViewBinding implements Unbinder {
  private SplashActivityI target;

  @UiThread
  public SplashActivityI_ViewBinding(SplashActivityI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivityI_ViewBinding(SplashActivityI target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SplashView.
    target.viewSplash = Utils.findRequiredViewAsType(source, R.id.view_splash, "field 'viewSplash'", SplashView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivityI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSplash = null;
  }
}
