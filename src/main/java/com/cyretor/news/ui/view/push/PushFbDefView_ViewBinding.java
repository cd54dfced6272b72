/*
 * Fills a PushFbDefView's fields with the views of its card layout and sends taps on the content
 * row to the target's onViewClicked. unbind clears the fields and the listener, and throws on a
 * second call. PushFbDefView binds with its inflated layout as the source, so the two-argument
 * constructor runs and ids are looked up in that layout rather than in the frame. Each id is
 * required and must match its declared type, or construction fails.
 */
package com.cyretor.news.ui.view.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class PushFbDefView_ViewBinding implements Unbinder {
  private PushFbDefView target;

  /**
   * Kept so that unbind can remove the click listener after target.llContent has been nulled.
   */
  private View llContentView;

  @UiThread
  public PushFbDefView_ViewBinding(PushFbDefView target) {
    this(target, target);
  }

  @UiThread
  public PushFbDefView_ViewBinding(final PushFbDefView target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMatchCompetition = Utils.findRequiredViewAsType(source, R.id.tv_match_competition, "field 'tvMatchCompetition'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    // Found once as a plain View because it backs both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushFbDefView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws at the check above.
    this.target = null;

    target.tvName = null;
    target.tvMatchCompetition = null;
    target.ivHome = null;
    target.tvHome = null;
    target.tvStatus = null;
    target.tvScore = null;
    target.ivAway = null;
    target.tvAway = null;
    target.llContent = null;

    // Removing the listener drops its reference to the target.
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
