/*
 * Binds SchemeDetailIndexView's view fields by looking up each id under a source view and casting
 * to the field's type, then clears them again on unbind. Lookups go through ButterKnife's
 * Utils.findRequiredViewAsType, which fails with the given field description when a view is absent
 * or of another type. Binding happens entirely in the constructor, and unbind may succeed only
 * once.
 */
package com.cyretor.news.main.recommend.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SchemeDetailIndexView_ViewBinding implements Unbinder {
  private SchemeDetailIndexView target;

  @UiThread
  public SchemeDetailIndexView_ViewBinding(SchemeDetailIndexView target) {
    // Uses the target as its own lookup root; SchemeDetailIndexView's bind call passes the view
    // returned by inflate, which is the target itself.
    this(target, target);
  }

  @UiThread
  public SchemeDetailIndexView_ViewBinding(SchemeDetailIndexView target, View source) {
    this.target = target;

    target.flMark = Utils.findRequiredViewAsType(source, R.id.fl_mark, "field 'flMark'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfoTag = Utils.findRequiredViewAsType(source, R.id.tv_info_tag, "field 'tvInfoTag'", TextView.class);
    target.flStatusTag = Utils.findRequiredViewAsType(source, R.id.fl_status_tag, "field 'flStatusTag'", FrameLayout.class);
    target.tvStatusTag = Utils.findRequiredViewAsType(source, R.id.tv_status_tag, "field 'tvStatusTag'", TextView.class);
    target.ivStatusTag = Utils.findRequiredViewAsType(source, R.id.iv_status_tag, "field 'ivStatusTag'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_away, "field 'tvAway'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llIndexInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_index_info_container, "field 'llIndexInfoContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeDetailIndexView target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each field releases the child views; the target's fields read as null from here on.
    target.flMark = null;
    target.tvTitle = null;
    target.tvInfoTag = null;
    target.flStatusTag = null;
    target.tvStatusTag = null;
    target.ivStatusTag = null;
    target.ivHome = null;
    target.tvStartTime = null;
    target.ivAway = null;
    target.tvHome = null;
    target.tvScore = null;
    target.tvAway = null;
    target.llInfo = null;
    target.llIndexInfoContainer = null;
  }
}
