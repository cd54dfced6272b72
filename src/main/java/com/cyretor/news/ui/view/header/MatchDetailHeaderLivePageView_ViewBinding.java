/*
 * Wires MatchDetailHeaderLivePageView's view fields and click handling to the views under a source
 * view, and undoes this on unbind. Each view is looked up by id, and ButterKnife throws if it is
 * missing or of the wrong type. Each of the seven clickable views gets a DebouncingOnClickListener
 * that forwards to the target's onViewClicked, and a reference to each is kept so unbind can
 * remove its listener. unbind nulls all eleven view fields, then clears the listeners and the
 * stored click views.
 */
package com.cyretor.news.ui.view.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.NumUseTTFTextView;

public class MatchDetailHeaderLivePageView_ViewBinding implements Unbinder {
  private MatchDetailHeaderLivePageView target;

  /**
   * These references exist only so unbind can clear the listeners on the same view objects that
   * received them.
   */
  private View ivLeftClick;
  private View ivRingClick;
  private View ivHomeClick;
  private View ivAwayClick;
  private View tvHomeClick;
  private View tvAwayClick;
  private View tvLiveClick;

  @UiThread
  public MatchDetailHeaderLivePageView_ViewBinding(MatchDetailHeaderLivePageView target) {
    // Using the target itself as the source searches the target's own children, which include the
    // added layout.
    this(target, target);
  }

  @UiThread
  public MatchDetailHeaderLivePageView_ViewBinding(final MatchDetailHeaderLivePageView target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here so the one view can be stored in the field and also
    // given a listener. The message names both the field and the method for the exception text.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClick = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap on the bell toggles the reminder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use the one-step lookup that checks the type.
    target.tvCompetitionName = Utils.findRequiredViewAsType(source, R.id.tv_competition_name, "field 'tvCompetitionName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ring, "field 'ivRing' and method 'onViewClicked'");
    target.ivRing = Utils.castView(view, R.id.iv_ring, "field 'ivRing'", ImageView.class);
    ivRingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'tvMatchStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    ivHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_away, "field 'ivAway' and method 'onViewClicked'");
    target.ivAway = Utils.castView(view, R.id.iv_away, "field 'ivAway'", ImageView.class);
    ivAwayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The score view is checked against the custom NumUseTTFTextView type, so a plain TextView
    // with this id throws.
    target.mNtvMatchScore = Utils.findRequiredViewAsType(source, R.id.ntv_match_score, "field 'mNtvMatchScore'", NumUseTTFTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_away, "field 'tvAway' and method 'onViewClicked'");
    target.tvAway = Utils.castView(view, R.id.tv_away, "field 'tvAway'", TextView.class);
    tvAwayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
    tvLiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailHeaderLivePageView target = this.target;
    // The first call clears target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCompetitionName = null;
    target.tvStartTime = null;
    target.ivRing = null;
    target.tvMatchStatus = null;
    target.ivHome = null;
    target.ivAway = null;
    target.mNtvMatchScore = null;
    target.tvHome = null;
    target.tvAway = null;
    target.tvLive = null;

    // Removing each listener drops its reference to target, and nulling each stored view releases
    // it from this binding.
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    ivRingClick.setOnClickListener(null);
    ivRingClick = null;
    ivHomeClick.setOnClickListener(null);
    ivHomeClick = null;
    ivAwayClick.setOnClickListener(null);
    ivAwayClick = null;
    tvHomeClick.setOnClickListener(null);
    tvHomeClick = null;
    tvAwayClick.setOnClickListener(null);
    tvAwayClick = null;
    tvLiveClick.setOnClickListener(null);
    tvLiveClick = null;
  }
}
