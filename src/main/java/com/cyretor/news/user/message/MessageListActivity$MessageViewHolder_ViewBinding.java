/*
 * Looks up the four views of one message row in the row's root view and stores each in the
 * matching holder field, with unbind() clearing them again. The constructor must run before the
 * holder binds data. unbind() may run only once: a second call finds the target already cleared
 * and throws.
 */
package com.cyretor.news.user.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MessageListActivity$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageListActivity.MessageViewHolder target;

  @UiThread
  public MessageListActivity$MessageViewHolder_ViewBinding(MessageListActivity.MessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type fails here, and the quoted
    // field name is used in that error message.
    target.mDot = Utils.findRequiredViewAsType(source, R.id.notice_dot, "field 'mDot'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity.MessageViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind() is caught by this
    // check instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDot = null;
    target.mTitle = null;
    target.mStatus = null;
    target.mTime = null;
  }
}
