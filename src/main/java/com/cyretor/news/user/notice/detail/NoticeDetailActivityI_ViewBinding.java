/*
 * Binds NoticeDetailActivityI's title, content and time text views with ButterKnife and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. Each lookup fails fast when its view id is absent.
 */
package com.cyretor.news.user.notice.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class NoticeDetailActivityI_ViewBinding implements Unbinder {
  private NoticeDetailActivityI target;

  @UiThread
  public NoticeDetailActivityI_ViewBinding(NoticeDetailActivityI target) {
    // The decor view holds the content layout only after it has been set, so this must run after
    // the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivityI_ViewBinding(NoticeDetailActivityI target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivityI target = this.target;
    // Unbinding twice throws, because the first call clears the target before nulling its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTime = null;
  }
}
