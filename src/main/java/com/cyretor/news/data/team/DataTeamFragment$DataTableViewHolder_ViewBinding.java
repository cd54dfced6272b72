/*
 * Fills the four cell fields of one team row holder from the row's inflated view, and empties them
 * again on unbind. After unbind the holder's fields are null, and a second unbind throws because
 * the target is already cleared.
 */
package com.cyretor.news.data.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the cells of one team row. findRequiredViewAsType throws when a view id is missing from
 * the row layout.
 */
public class DataTeamFragment$DataTableViewHolder_ViewBinding implements Unbinder {
  private DataTeamFragment.DataTableViewHolder target;

  @UiThread
  public DataTeamFragment$DataTableViewHolder_ViewBinding(DataTeamFragment.DataTableViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the id is missing or
    // the view has a different type.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'mNum'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.table_team, "field 'mTeamName'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table_value, "field 'mTable'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.table_team_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTeamFragment.DataTableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes every later unbind fail at the check above.
    this.target = null;

    target.mNum = null;
    target.mTeamName = null;
    target.mTable = null;
    target.mIcon = null;
  }
}
