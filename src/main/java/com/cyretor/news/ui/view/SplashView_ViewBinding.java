/*
 * Connects a SplashView to its views: the constructor finds the pager, the indicator and the next
 * button in the source view and stores them in the target's fields. It also sends clicks on the
 * next button to onViewClicked, and unbind undoes all of this.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SplashView_ViewBinding implements Unbinder {
  private SplashView target;

  /**
   * Holds the next-button view so that unbind can remove its click listener after the target's
   * fields are cleared.
   */
  private View view7f090647;

  @UiThread
  public SplashView_ViewBinding(SplashView target) {
    // With no separate source view, the views are looked up inside the target itself.
    this(target, target);
  }

  @UiThread
  public SplashView_ViewBinding(final SplashView target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'viewIndicator'", IndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090647 = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession before
    // running doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashView target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.viewIndicator = null;
    target.tvNext = null;

    view7f090647.setOnClickListener(null);
    view7f090647 = null;
  }
}
