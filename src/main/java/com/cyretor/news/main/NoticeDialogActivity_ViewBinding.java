/*
 * Looks up the notice list container and the close view in the dialog's window, and gives only the
 * close view a click listener. unbind clears both activity fields and detaches that listener, and
 * it can run only once.
 */
package com.cyretor.news.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the notice list container and the close button; a close tap goes to onViewClicked.
 */
public class NoticeDialogActivity_ViewBinding implements Unbinder {
  private NoticeDialogActivity target;

  private View viewNoticeClose;

  @UiThread
  public NoticeDialogActivity_ViewBinding(NoticeDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialogActivity_ViewBinding(final NoticeDialogActivity target, View source) {
    this.target = target;

    View view;
    // The list container only needs a lookup. It throws if the id is missing or if the view is not
    // a LinearLayout.
    target.llNoticeList = Utils.findRequiredViewAsType(source, R.id.ll_notice_list, "field 'llNoticeList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notice_close, "field 'tvNoticeClose' and method 'onViewClicked'");
    target.tvNoticeClose = Utils.castView(view, R.id.tv_notice_close, "field 'tvNoticeClose'", TextView.class);
    viewNoticeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialogActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoticeList = null;
    target.tvNoticeClose = null;

    viewNoticeClose.setOnClickListener(null);
    viewNoticeClose = null;
  }
}
