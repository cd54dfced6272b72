/*
 * Fills and clears the two view fields of MatchDataLiveHeaderView; its loadData uses both, so it
 * may only run while bound.
 */
package com.cyretor.news.match.detail.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the figure rows container and the heading of the live events.
 */
public class MatchDataLiveHeaderView_ViewBinding implements Unbinder {
  private MatchDataLiveHeaderView target;

  /**
   * The header inflates its layout into itself, so the view doubles as the source to search.
   */
  @UiThread
  public MatchDataLiveHeaderView_ViewBinding(MatchDataLiveHeaderView target) {
    this(target, target);
  }

  @UiThread
  public MatchDataLiveHeaderView_ViewBinding(MatchDataLiveHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source or holds another view type.
    target.llRealtime = Utils.findRequiredViewAsType(source, R.id.ll_realtime, "field 'llRealtime'", LinearLayout.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDataLiveHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind throw.
    this.target = null;

    target.llRealtime = null;
    target.tvTagName = null;
  }
}
