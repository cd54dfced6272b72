/*
 * Binds the tab layout and view pager onto the activity's fields by view id, failing if either
 * view is missing. unbind nulls those fields, and a second call to unbind throws.
 */
package com.cyretor.news.user.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyretor.news.R;

public class FeedbackActivityI_ViewBinding implements Unbinder {
  private FeedbackActivityI target;

  @UiThread
  public FeedbackActivityI_ViewBinding(FeedbackActivityI target) {
    // Without an explicit root view, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivityI_ViewBinding(FeedbackActivityI target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.feedback_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.feedback_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivityI target = this.target;
    // Clearing target first makes any later unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
