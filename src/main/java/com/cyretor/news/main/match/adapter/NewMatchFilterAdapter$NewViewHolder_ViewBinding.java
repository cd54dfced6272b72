/*
 * Finds the row's title text view and grid layout by id and stores them in the holder's fields.
 * unbind clears those fields and drops the holder reference, so the binding can be used for only
 * one unbind.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.GridLinearLayout;

public class NewMatchFilterAdapter$NewViewHolder_ViewBinding implements Unbinder {
  private NewMatchFilterAdapter.NewViewHolder target;

  @UiThread
  public NewMatchFilterAdapter$NewViewHolder_ViewBinding(NewMatchFilterAdapter.NewViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the layout must contain both views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.team_item_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_item_recycler, "field 'mRecyclerView'", GridLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchFilterAdapter.NewViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
