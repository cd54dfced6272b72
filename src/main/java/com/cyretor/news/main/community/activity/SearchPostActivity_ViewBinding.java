/*
 * Finds the search screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on four views to the activity's handlers through debouncing listeners. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does all
 * the lookups. unbind reverses the binding once: it nulls the activity's view fields and detaches
 * every listener, and a second call throws IllegalStateException.
 */
package com.cyretor.news.main.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.FlowLayout;

public class SearchPostActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as meaning the bindings are
   * already gone.
   */
  private SearchPostActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners; the iv_delete view has no
   * activity field of its own.
   */
  private View iconDeleteClickView;

  private View imageClearClickView;

  private View txtCancelClickView;

  private View txtSearchClickView;

  @UiThread
  public SearchPostActivity_ViewBinding(SearchPostActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPostActivity_ViewBinding(final SearchPostActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is missing from
    // source, so a layout without this id cannot be bound.
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'OnClick'");
    // The same view object is checked as an ImageView, stored on the activity and given the click
    // listener.
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    imageClearClickView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Cancel and search share OnClick with the clear image; OnClick must tell them apart by the id
    // of v.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'OnClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'OnClick'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    txtSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    target.fl_body = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'fl_body'", FlowLayout.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    // Only a listener is attached here, and it calls click rather than OnClick.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
    iconDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearchContent = null;
    target.imageClear = null;
    target.txtCancel = null;
    target.txtSearch = null;
    target.layoutContent = null;
    target.fl_body = null;
    target.ll_body = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping a
    // cleared activity reachable.
    iconDeleteClickView.setOnClickListener(null);
    iconDeleteClickView = null;
    imageClearClickView.setOnClickListener(null);
    imageClearClickView = null;
    txtCancelClickView.setOnClickListener(null);
    txtCancelClickView = null;
    txtSearchClickView.setOnClickListener(null);
    txtSearchClickView = null;
  }
}
