/*
 * Binds the list row holder's five views from an inflated item layout and clears them again. The
 * constructor looks each view up by id in the given source view and assigns it to the matching
 * holder field, and unbind sets those fields back to null. unbind may run only once, because it
 * clears target before nulling the fields and a second call throws.
 */
package com.cyretor.news.main.match.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BallListContentView$ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BallListContentView.ItemAdapter.ItemViewHolder target;

  @UiThread
  public BallListContentView$ItemAdapter$ItemViewHolder_ViewBinding(
      BallListContentView.ItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // viewLine is looked up without a type check because the holder declares it as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallListContentView.ItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.ivImage = null;
    target.tvText = null;
    target.ivSelect = null;
    target.llContent = null;
  }
}
