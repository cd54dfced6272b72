/*
 * Binds the five views of one player stats row to that row holder's fields, and clears them again.
 * The constructor runs once for each holder created by the adapter. unbind throws if the bindings
 * were already cleared.
 */
package com.cyretor.news.data.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class DataPlayerFragment$DataTableViewHolder_ViewBinding implements Unbinder {
  private DataPlayerFragment.DataTableViewHolder target;

  @UiThread
  public DataPlayerFragment$DataTableViewHolder_ViewBinding(DataPlayerFragment.DataTableViewHolder target, View source) {
    this.target = target;

    // Throws if table_num is missing from the row layout or is not a TextView.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'mNum'", TextView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.table_player_name, "field 'mPlayerName'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.table_team, "field 'mTeamName'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table_value, "field 'mTable'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.table_player_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPlayerFragment.DataTableViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNum = null;
    target.mPlayerName = null;
    target.mTeamName = null;
    target.mTable = null;
    target.mIcon = null;
  }
}
