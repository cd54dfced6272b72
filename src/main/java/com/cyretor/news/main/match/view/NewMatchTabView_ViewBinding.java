/*
 * Wires NewMatchTabView to its layout: each of the five text views and frames is found by id and
 * stored on the view, every frame gets a listener that forwards clicks to onViewClicked, and
 * unbind reverses both steps. The frames are kept in their own fields so their listeners can still
 * be removed after target's fields are cleared.
 */
package com.cyretor.news.main.match.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the five tabs and the follow dot of NewMatchTabView, and routes clicks on each tab frame
 * to onViewClicked.
 */
public class NewMatchTabView_ViewBinding implements Unbinder {
  private NewMatchTabView target;
  /**
   * The frame views are held here as well as on target, because unbind nulls target's fields
   * before it removes the listeners.
   */
  private View fl0View;
  private View fl1View;
  private View fl2View;
  private View fl3View;
  private View fl4View;

  @UiThread
  public NewMatchTabView_ViewBinding(NewMatchTabView target) {
    // The view binds its own children, so it serves as both target and search root.
    this(target, target);
  }

  @UiThread
  public NewMatchTabView_ViewBinding(final NewMatchTabView target, View source) {
    this.target = target;

    View view;
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    // findRequiredView throws if the id is not in source; the description text names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.fl_0, "field 'fl0' and method 'onViewClicked'");
    target.fl0 = Utils.castView(view, R.id.fl_0, "field 'fl0'", FrameLayout.class);
    fl0View = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked frame is passed on, so one handler can tell the five tabs apart by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl1' and method 'onViewClicked'");
    target.fl1 = Utils.castView(view, R.id.fl_1, "field 'fl1'", FrameLayout.class);
    fl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl2' and method 'onViewClicked'");
    target.fl2 = Utils.castView(view, R.id.fl_2, "field 'fl2'", FrameLayout.class);
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_3, "field 'fl3' and method 'onViewClicked'");
    target.fl3 = Utils.castView(view, R.id.fl_3, "field 'fl3'", FrameLayout.class);
    fl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_4, "field 'fl4' and method 'onViewClicked'");
    target.fl4 = Utils.castView(view, R.id.fl_4, "field 'fl4'", FrameLayout.class);
    fl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewFollow is kept as a plain View, so no cast check is made.
    target.viewFollow = Utils.findRequiredView(source, R.id.view_follow, "field 'viewFollow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv0 = null;
    target.fl0 = null;
    target.tv1 = null;
    target.fl1 = null;
    target.tv2 = null;
    target.fl2 = null;
    target.tv3 = null;
    target.fl3 = null;
    target.tv4 = null;
    target.fl4 = null;
    target.viewFollow = null;

    // The listeners hold target, so removing them stops the frames from keeping the unbound view
    // alive through them.
    fl0View.setOnClickListener(null);
    fl0View = null;
    fl1View.setOnClickListener(null);
    fl1View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
    fl3View.setOnClickListener(null);
    fl3View = null;
    fl4View.setOnClickListener(null);
    fl4View = null;
  }
}
