/*
 * ButterKnife binding for ChoseCardView. The constructor resolves the title, edit field and arrow
 * by id in the source view and writes them into the target. unbind nulls those fields and detaches
 * the target.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class ChoseCardView_ViewBinding implements Unbinder {
  private ChoseCardView target;

  @UiThread
  public ChoseCardView_ViewBinding(ChoseCardView target) {
    // Using the view as its own source means the ids are searched in the ChoseCardView's own tree.
    this(target, target);
  }

  @UiThread
  public ChoseCardView_ViewBinding(ChoseCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has a different view type, so the
    // inflated layout must contain all three ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chose_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.chose_content, "field 'mContent'", EditText.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.chose_arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCardView target = this.target;
    // Calling unbind a second time fails, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mArrow = null;
  }
}
