/*
 * Assigns the chart found by id in a source view to the view's barChart field, and clears that
 * field on unbind; a missing view or one of the wrong type makes findRequiredViewAsType fail.
 */
package com.cyretor.news.match.detail.analysis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.cyretor.news.R;

public class MatchAnalysisHeaderView_ViewBinding implements Unbinder {
  private MatchAnalysisHeaderView target;

  @UiThread
  public MatchAnalysisHeaderView_ViewBinding(MatchAnalysisHeaderView target) {
    // With one argument, the target view is also searched as the source.
    this(target, target);
  }

  @UiThread
  public MatchAnalysisHeaderView_ViewBinding(MatchAnalysisHeaderView target, View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnalysisHeaderView target = this.target;
    // Unbinding a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
