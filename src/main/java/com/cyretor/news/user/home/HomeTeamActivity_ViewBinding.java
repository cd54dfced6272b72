/*
 * Binds HomeTeamActivity's team grid and confirm button from a root view, and sends button clicks
 * to onFollowNextClick. Each required view is looked up by id, and the lookup fails on a missing
 * or wrongly typed view. unbind() clears the fields and the click listener, and throws if it is
 * called a second time.
 */
package com.cyretor.news.user.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class HomeTeamActivity_ViewBinding implements Unbinder {
  private HomeTeamActivity target;

  /**
   * Kept only so unbind() can remove the listener from the same button.
   */
  private View homeTeamOkView;

  @UiThread
  public HomeTeamActivity_ViewBinding(HomeTeamActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTeamActivity_ViewBinding(final HomeTeamActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_team_ok, "field 'mNext' and method 'onFollowNextClick'");
    target.mNext = Utils.castView(view, R.id.home_team_ok, "field 'mNext'", TextView.class);
    homeTeamOkView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not send the
    // home team twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNext = null;

    homeTeamOkView.setOnClickListener(null);
    homeTeamOkView = null;
  }
}
