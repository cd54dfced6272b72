/*
 * Looks up the seven views of one group standings row on the row's root view and stores them in
 * the holder's fields, which TeamViewHolder.bind then fills with a team's colour marker, position,
 * logo, name, record, goals and points. unbind clears all seven fields and the target, so the
 * binding can be released only once.
 */
package com.cyretor.news.data.table;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the cells of one group standings row. findRequiredViewAsType throws when a view id is missing
 * from the row layout.
 */
public class DataTableBSFragment$TeamViewHolder_ViewBinding implements Unbinder {
  private DataTableBSFragment.TeamViewHolder target;

  @UiThread
  public DataTableBSFragment$TeamViewHolder_ViewBinding(DataTableBSFragment.TeamViewHolder target, View source) {
    this.target = target;

    // mColor is looked up as a plain View with no type check, because the holder only sets its
    // background colour.
    target.mColor = Utils.findRequiredView(source, R.id.table_color, "field 'mColor'");
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.table_position, "field 'mPosition'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.table_team_logo, "field 'mLogo'", ImageView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.table_team_name, "field 'mTeamName'", TextView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.table_record, "field 'mRecord'", TextView.class);
    target.mGoals = Utils.findRequiredViewAsType(source, R.id.table_goals, "field 'mGoals'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.table_points, "field 'mPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTableBSFragment.TeamViewHolder target = this.target;
    // The first unbind leaves target null, so a repeated call throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColor = null;
    target.mPosition = null;
    target.mLogo = null;
    target.mTeamName = null;
    target.mRecord = null;
    target.mGoals = null;
    target.mPoints = null;
  }
}
