/*
 * Binds the form fragment's seven views by id and wires the commit view to a debounced click that
 * calls commit. A missing or wrong-typed view fails at bind time. unbind nulls every field and
 * detaches the click listener, and a second unbind throws.
 */
package com.cyretor.news.user.feedback.content;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.upload.UploadPictureRecyclerView;

public class FeedContentFragment_ViewBinding implements Unbinder {
  private FeedContentFragment target;

  /**
   * Kept only so unbind can remove the click listener from the commit view.
   */
  private View commitClickView;

  @UiThread
  public FeedContentFragment_ViewBinding(final FeedContentFragment target, View source) {
    this.target = target;

    target.mTypeTip = Utils.findRequiredViewAsType(source, R.id.feedback_type_tip, "field 'mTypeTip'", TextView.class);
    target.mContentTip = Utils.findRequiredViewAsType(source, R.id.feedback_content_tip, "field 'mContentTip'", TextView.class);
    target.mContactTip = Utils.findRequiredViewAsType(source, R.id.feedback_contact_tip, "field 'mContactTip'", TextView.class);
    target.mTypeRecycleView = Utils.findRequiredViewAsType(source, R.id.feedback_type, "field 'mTypeRecycleView'", RecyclerView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mContentView'", EditText.class);
    target.mUploadPicView = Utils.findRequiredViewAsType(source, R.id.feedback_addpic, "field 'mUploadPicView'", UploadPictureRecyclerView.class);
    target.mContactView = Utils.findRequiredViewAsType(source, R.id.feedback_contact, "field 'mContactView'", EditText.class);
    View view;
    // One lookup serves both the mCommitView field and the commit click binding, so the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.feedback_commit, "field 'mCommitView' and method 'commit'");
    target.mCommitView = Utils.castView(view, R.id.feedback_commit, "field 'mCommitView'", TextView.class);
    commitClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedContentFragment target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTip = null;
    target.mContentTip = null;
    target.mContactTip = null;
    target.mTypeRecycleView = null;
    target.mContentView = null;
    target.mUploadPicView = null;
    target.mContactView = null;
    target.mCommitView = null;

    // Removing the listener stops a late click from calling commit on the unbound fragment.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
