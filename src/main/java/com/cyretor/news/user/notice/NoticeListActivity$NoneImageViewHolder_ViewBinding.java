/*
 * Binds the row views of a NoticeListActivity.NoneImageViewHolder through ButterKnife. The
 * constructor looks up the image, dot, title, status and time views under the given item view and
 * writes them into the holder's fields, and unbind clears them again. The binding keeps the holder
 * as its target until unbind runs, and unbind may run only once per binding.
 */
package com.cyretor.news.user.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class NoticeListActivity$NoneImageViewHolder_ViewBinding implements Unbinder {
  private NoticeListActivity.NoneImageViewHolder target;

  @UiThread
  public NoticeListActivity$NoneImageViewHolder_ViewBinding(
      NoticeListActivity.NoneImageViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class, throwing an
    // IllegalStateException that names the quoted field when the view is missing. mStatus is
    // filled from the notice_content view.
    target.mCivImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'mCivImage'", CircleImageView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.notice_dot, "field 'mDot'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity.NoneImageViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivImage = null;
    target.mDot = null;
    target.mTitle = null;
    target.mStatus = null;
    target.mTime = null;
  }
}
