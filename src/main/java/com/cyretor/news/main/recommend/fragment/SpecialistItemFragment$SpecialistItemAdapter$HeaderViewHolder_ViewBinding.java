/*
 * Binds the header row holder's one view field to the header view found by id in the row, and sets
 * it back to null on unbind. The binding keeps the holder as its target until unbind runs. Unbind
 * must come after construction and may run only once, because a second call finds the target
 * already null and throws.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.main.recommend.view.SpecialistItemHeaderView;

public class SpecialistItemFragment$SpecialistItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SpecialistItemFragment.SpecialistItemAdapter.HeaderViewHolder target;

  @UiThread
  public SpecialistItemFragment$SpecialistItemAdapter$HeaderViewHolder_ViewBinding(SpecialistItemFragment.SpecialistItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required and typed, so a row layout without this id, or with a view of another
    // type there, fails here in the constructor rather than later in loadData.
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", SpecialistItemHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistItemFragment.SpecialistItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeader = null;
  }
}
