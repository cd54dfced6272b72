/*
 * Binds the recycler and content layout fields of UploadPictureRecyclerView by id as a ButterKnife
 * Unbinder. unbind() nulls them both and throws if it is called a second time.
 */
package com.cyretor.news.ui.view.upload;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class UploadPictureRecyclerView_ViewBinding implements Unbinder {
  private UploadPictureRecyclerView target;

  @UiThread
  public UploadPictureRecyclerView_ViewBinding(UploadPictureRecyclerView target) {
    this(target, target);
  }

  @UiThread
  public UploadPictureRecyclerView_ViewBinding(UploadPictureRecyclerView target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong type fails here instead of at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPictureRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContent = null;
  }
}
