/*
 * Binds the RecyclerView field of a RankLineView from its view tree and clears it again on unbind.
 * One binding may be unbound only once: a second unbind throws.
 */
package com.cyretor.news.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class RankLineView_ViewBinding implements Unbinder {
  private RankLineView target;

  @UiThread
  public RankLineView_ViewBinding(RankLineView target) {
    // Uses the view itself as the source, so ids are looked up in its own child hierarchy.
    this(target, target);
  }

  @UiThread
  public RankLineView_ViewBinding(RankLineView target, View source) {
    this.target = target;

    // Throws if the view has no child with this id or that child is not a RecyclerView, so the
    // layout must contain it.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankLineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so any later unbind hits the check above.
    this.target = null;

    target.rvContent = null;
  }
}
