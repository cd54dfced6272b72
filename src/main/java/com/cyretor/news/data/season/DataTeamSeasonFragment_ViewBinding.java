/*
 * Sets the fragment's mRecyClerView to the RecyclerView with id type_recycler found in the given
 * source view, and sets it back to null on unbind.
 */
package com.cyretor.news.data.season;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class DataTeamSeasonFragment_ViewBinding implements Unbinder {
  private DataTeamSeasonFragment target;

  @UiThread
  public DataTeamSeasonFragment_ViewBinding(DataTeamSeasonFragment target, View source) {
    this.target = target;

    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTeamSeasonFragment target = this.target;
    // A second unbind throws, because the first one already set target to null, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyClerView = null;
  }
}
