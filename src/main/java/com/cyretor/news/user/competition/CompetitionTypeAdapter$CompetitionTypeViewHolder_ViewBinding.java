/*
 * Connects a CompetitionTypeViewHolder to its layout. The constructor finds the red marker and the
 * title TextViews by id in the row view and stores them in the holder, failing if either is
 * missing. unbind clears both fields and the target, and throws if the bindings were already
 * cleared.
 */
package com.cyretor.news.user.competition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CompetitionTypeAdapter$CompetitionTypeViewHolder_ViewBinding implements Unbinder {
  private CompetitionTypeAdapter.CompetitionTypeViewHolder target;

  @UiThread
  public CompetitionTypeAdapter$CompetitionTypeViewHolder_ViewBinding(
      CompetitionTypeAdapter.CompetitionTypeViewHolder target, View source) {
    this.target = target;

    target.mRed = Utils.findRequiredViewAsType(source, R.id.type_red, "field 'mRed'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionTypeAdapter.CompetitionTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRed = null;
    target.mTitle = null;
  }
}
