/*
 * Wires MeHeaderView's child views to its fields and click handler, and undoes that wiring on
 * unbind. The constructor looks up each child by resource id under a source view, casts it to the
 * field's declared type and stores it on the target. Ten of the children also get a debounced
 * click listener that passes the clicked view to the target's one onViewClicked method. For each
 * clicked child the View is also kept here, so unbind can detach those listeners and then null
 * both the target's fields and its own references. unbind may run only once per binding.
 */
package com.cyretor.news.ui.view.header;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MeHeaderView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here is how unbind
   * detects a second call.
   */
  private MeHeaderView target;

  /**
   * Each of these View fields holds a clicked child so unbind can remove the listener from the
   * same View it was set on. view_recharge and tv_sign have only these references and no field on
   * the target.
   */
  private View llMsgView;

  private View rlLoginView;

  private View tvSumView;

  private View tvEarnCoinView;

  private View ivLevelView;

  private View loginWechatView;

  private View loginQqView;

  private View tvPhoneLoginView;

  private View viewRechargeView;

  private View tvSignView;

  @UiThread
  public MeHeaderView_ViewBinding(MeHeaderView target) {
    this(target, target);
  }

  @UiThread
  public MeHeaderView_ViewBinding(final MeHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent
    // under source. A layout change that drops any of these ids therefore fails here, not later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws with the field description if
    // it is another type.
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    // Each listener captures the final target, so the child view keeps a reference to the header
    // until unbind clears it. DebouncingOnClickListener ignores a second click that arrives before
    // it re-enables itself on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single handler branch on the clicked view's id; every listener below
        // does the same.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one step and keeps no separate View reference.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.flLogin = Utils.findRequiredViewAsType(source, R.id.fl_login, "field 'flLogin'", FrameLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sum, "field 'tvSum' and method 'onViewClicked'");
    target.tvSum = Utils.castView(view, R.id.tv_sum, "field 'tvSum'", TextView.class);
    tvSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earn_coin, "field 'tvEarnCoin' and method 'onViewClicked'");
    target.tvEarnCoin = Utils.castView(view, R.id.tv_earn_coin, "field 'tvEarnCoin'", TextView.class);
    tvEarnCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_level, "field 'ivLevel' and method 'onViewClicked'");
    target.ivLevel = Utils.castView(view, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    ivLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flNoLogin = Utils.findRequiredViewAsType(source, R.id.fl_no_login, "field 'flNoLogin'", FrameLayout.class);
    target.tvLoginWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_login_wechat_tip, "field 'tvLoginWechatTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onViewClicked'");
    target.loginWechat = Utils.castView(view, R.id.login_wechat, "field 'loginWechat'", LinearLayout.class);
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginQqTip = Utils.findRequiredViewAsType(source, R.id.tv_login_qq_tip, "field 'tvLoginQqTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onViewClicked'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", LinearLayout.class);
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    // This view only carries a click handler, so it is looked up but never type-checked or stored
    // on the target.
    view = Utils.findRequiredView(source, R.id.view_recharge, "method 'onViewClicked'");
    viewRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeHeaderView target = this.target;
    // A second unbind, or any call after the binding was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so every later unbind call hits the check above.
    this.target = null;

    // Drops the target's references to its children; after this, any MeHeaderView code that reads
    // these fields gets null.
    target.llMsg = null;
    target.ivMsg = null;
    target.ivUnread = null;
    target.flLogin = null;
    target.ivFace = null;
    target.tvNickname = null;
    target.rlLogin = null;
    target.tvSum = null;
    target.tvEarnCoin = null;
    target.llWallet = null;
    target.ivLevel = null;
    target.flNoLogin = null;
    target.tvLoginWechatTip = null;
    target.loginWechat = null;
    target.tvLoginQqTip = null;
    target.loginQq = null;
    target.tvPhoneLogin = null;
    target.tvLoginTip = null;

    // Removing each listener breaks the child-to-target link made in the constructor; the ten
    // pairs below match the ten listeners set there one for one.
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    tvSumView.setOnClickListener(null);
    tvSumView = null;
    tvEarnCoinView.setOnClickListener(null);
    tvEarnCoinView = null;
    ivLevelView.setOnClickListener(null);
    ivLevelView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    viewRechargeView.setOnClickListener(null);
    viewRechargeView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
