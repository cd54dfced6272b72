/*
 * Connects MatchAnalysisAndInfoFragment to its segment tabs and content frame on bind and cuts
 * those links on unbind, so the fragment's two fields hold views only between the two calls.
 */
package com.cyretor.news.match.detail.analysis_and_info;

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
public class MatchAnalysisAndInfoFragment_ViewBinding implements Unbinder {
  private MatchAnalysisAndInfoFragment target;

  @UiThread
  public MatchAnalysisAndInfoFragment_ViewBinding(MatchAnalysisAndInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view found there is not
    // of the requested type.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SegmentTabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnalysisAndInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    target.stlTab = null;
    target.flContent = null;
  }
}
