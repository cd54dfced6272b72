/*
 * Wires SplashAppAdActivity's splashContainer and skipView fields to their layout views and routes
 * clicks on both to onViewClicked through DebouncingOnClickListener, which drops rapid repeated
 * clicks. The two View fields keep the clicked views so that unbind can remove their listeners.
 * unbind also nulls the target fields and throws IllegalStateException if it is called a second
 * time.
 */
package com.cyretor.news.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SplashAppAdActivity_ViewBinding implements Unbinder {
  private SplashAppAdActivity target;

  private View view7f0904c4;

  private View view7f0904b7;

  @UiThread
  public SplashAppAdActivity_ViewBinding(SplashAppAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAppAdActivity_ViewBinding(final SplashAppAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks that the view is an
    // ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.splash_container, "field 'splashContainer' and method 'onViewClicked'");
    target.splashContainer = Utils.castView(view, R.id.splash_container, "field 'splashContainer'", ImageView.class);
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same lookup and type check as above, for the skip label as a TextView.
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'skipView' and method 'onViewClicked'");
    target.skipView = Utils.castView(view, R.id.skip_view, "field 'skipView'", TextView.class);
    view7f0904b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAppAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainer = null;
    target.skipView = null;

    // Removing the listeners stops a late click from calling onViewClicked on a target that has
    // already been unbound.
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
  }
}
