/*
 * Sets MatchDataFragment's segment tab and content frame fields from the given source view and
 * nulls them again on unbind; the fields hold views only between those two calls.
 */
package com.cyretor.news.match.detail.data;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cyretor.news.R;

/**
 * Binds the segment tabs and the frame that holds the selected page.
 */
public class MatchDataFragment_ViewBinding implements Unbinder {
  private MatchDataFragment target;

  @UiThread
  public MatchDataFragment_ViewBinding(MatchDataFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no such id or the view there is of another type.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SegmentTabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDataFragment target = this.target;
    // Unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.flContent = null;
  }
}
