/*
 * Fills MainActivity's five tab TextView fields from the window's view tree and puts a click
 * listener on each, one view at a time: find the view, cast and store it in the activity, keep it
 * here, then attach the listener. unbind undoes all of this, and it can run only once per binding.
 * Every listener passes the clicked view itself to onTabClicked, which finds the tab by comparing
 * that view with its own array of tab views.
 */
package com.cyretor.news.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

/**
 * Binds the five tab views of MainActivity and sends their clicks to onTabClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  private View viewTabMatch;

  private View viewTabData;

  private View viewTabPlans;

  private View viewTabNews;

  private View viewTabMe;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With the decor view as the root, the id lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, and
    // castView throws when the view is not a TextView, so a layout mismatch fails at bind time
    // rather than on a later null field.
    view = Utils.findRequiredView(source, R.id.tv_tab_match, "field 'tvTabMatch' and method 'onTabClicked'");
    target.tvTabMatch = Utils.castView(view, R.id.tv_tab_match, "field 'tvTabMatch'", TextView.class);
    viewTabMatch = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap does not run onTabClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view through lets a single handler serve all five tabs.
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_data, "field 'tvTabData' and method 'onTabClicked'");
    target.tvTabData = Utils.castView(view, R.id.tv_tab_data, "field 'tvTabData'", TextView.class);
    viewTabData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_plans, "field 'tvTabPlans' and method 'onTabClicked'");
    target.tvTabPlans = Utils.castView(view, R.id.tv_tab_plans, "field 'tvTabPlans'", TextView.class);
    viewTabPlans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_news, "field 'tvTabNews' and method 'onTabClicked'");
    target.tvTabNews = Utils.castView(view, R.id.tv_tab_news, "field 'tvTabNews'", TextView.class);
    viewTabNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_me, "field 'tvTabMe' and method 'onTabClicked'");
    target.tvTabMe = Utils.castView(view, R.id.tv_tab_me, "field 'tvTabMe'", TextView.class);
    viewTabMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails loudly instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabMatch = null;
    target.tvTabData = null;
    target.tvTabPlans = null;
    target.tvTabNews = null;
    target.tvTabMe = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were nulled just above.
    viewTabMatch.setOnClickListener(null);
    viewTabMatch = null;
    viewTabData.setOnClickListener(null);
    viewTabData = null;
    viewTabPlans.setOnClickListener(null);
    viewTabPlans = null;
    viewTabNews.setOnClickListener(null);
    viewTabNews = null;
    viewTabMe.setOnClickListener(null);
    viewTabMe = null;
  }
}
