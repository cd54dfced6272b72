/*
 * Finds the view pager and the segment tab strip by id in the fragment's view, throwing if either
 * is missing, and assigns them to the fragment's fields; unbind sets those fields back to null so
 * the fragment holds no views after its layout goes.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cyretor.news.R;

/**
 * Binds the odds-type tabs and the pager of the odds page.
 */
public class NewMatchIndexFragment_ViewBinding implements Unbinder {
  private NewMatchIndexFragment target;

  @UiThread
  public NewMatchIndexFragment_ViewBinding(NewMatchIndexFragment target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchIndexFragment target = this.target;
    // Because target is cleared on the first call, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.stlTab = null;
  }
}
