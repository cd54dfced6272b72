/*
 * Sets a DataTeamFragment's title and list fields from its inflated layout, and clears them on
 * unbind. The fields can be used only between the constructor and unbind, and unbinding twice
 * throws because the target is already null.
 */
package com.cyretor.news.data.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the statistic title and list views to the fragment. A missing id throws at bind time.
 */
public class DataTeamFragment_ViewBinding implements Unbinder {
  private DataTeamFragment target;

  @UiThread
  public DataTeamFragment_ViewBinding(DataTeamFragment target, View source) {
    this.target = target;

    // The string is the field name reported in the error when R.id.data_tpye_name is absent.
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.data_tpye_name, "field 'mTypeView'", TextView.class);
    target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyClerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeView = null;
    target.mRecyClerView = null;
  }
}
