/*
 * Looks up the title, content and time text views of the message detail screen and stores each in
 * the matching activity field. The one-argument constructor searches the window's decor view.
 * unbind() nulls all three fields after clearing the target, and a second unbind() throws.
 */
package com.cyretor.news.user.message.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MessageDetailActivityI_ViewBinding implements Unbinder {
  private MessageDetailActivityI target;

  @UiThread
  public MessageDetailActivityI_ViewBinding(MessageDetailActivityI target) {
    // The decor view covers the whole content the activity has set, so the lookups need that
    // content to exist first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivityI_ViewBinding(MessageDetailActivityI target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view that is not a TextView fails here, and the
    // quoted field name is used in the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivityI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated call is caught by the check above.
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTime = null;
  }
}
