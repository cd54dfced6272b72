/*
 * Binds the fragment's three detail text views, its empty-state frame and the honor list into
 * TeamInfoFragment's fields, and clears them on unbind. Lookups run against the root view passed
 * in. Each lookup throws if its ID is absent or has another type, so the success layout must
 * contain all five views.
 */
package com.cyretor.news.team.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class TeamInfoFragment_ViewBinding implements Unbinder {
  private TeamInfoFragment target;

  @UiThread
  public TeamInfoFragment_ViewBinding(TeamInfoFragment target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.info_time, "field 'mTime'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.info_location, "field 'mLocation'", TextView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.info_home, "field 'mHome'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.common_list_empty, "field 'mEmptyView'", FrameLayout.class);
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.playr_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoFragment target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mLocation = null;
    target.mHome = null;
    target.mEmptyView = null;
    target.mRecyClerView = null;
  }
}
