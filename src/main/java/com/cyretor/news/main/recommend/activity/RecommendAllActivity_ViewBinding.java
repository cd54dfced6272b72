/*
 * Binds RecommendAllActivity's icon, icon container and fragment container by id, failing on a
 * missing or wrongly typed view. Debounced clicks on the container are forwarded to onViewClicked.
 * unbind nulls those fields, detaches the click listener and rejects a second call.
 */
package com.cyretor.news.main.recommend.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class RecommendAllActivity_ViewBinding implements Unbinder {
  private RecommendAllActivity target;

  private View rightIconLayout2View;

  @UiThread
  public RecommendAllActivity_ViewBinding(RecommendAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendAllActivity_ViewBinding(final RecommendAllActivity target, View source) {
    this.target = target;

    View view;
    target.rightIcon2 = Utils.findRequiredViewAsType(source, R.id.right_icon_2, "field 'rightIcon2'", ImageView.class);
    // The click target is the container layout rather than the icon, so taps on the padded area
    // around the image also respond.
    view = Utils.findRequiredView(source, R.id.right_icon_layout_2, "field 'rightIconLayout2' and method 'onViewClicked'");
    target.rightIconLayout2 = Utils.castView(view, R.id.right_icon_layout_2, "field 'rightIconLayout2'", RelativeLayout.class);
    rightIconLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon2 = null;
    target.rightIconLayout2 = null;
    target.flContent = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    rightIconLayout2View.setOnClickListener(null);
    rightIconLayout2View = null;
  }
}
