/*
 * Binds SettingsActivityI's fields and click handlers to views in its layout. Each required view
 * is looked up under the given root. Views backing a field are cast to that field's type, and
 * views with a handler get a debouncing listener that calls onClick, loginOut or gotoAbout. The
 * clickable views are held in private fields so unbind can clear their listeners, and unbind also
 * nulls the activity's bound fields. It works only once.
 */
package com.cyretor.news.more.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.StripCardView;

public class SettingsActivityI_ViewBinding implements Unbinder {
  private SettingsActivityI target;

  private View view7f0904a7;

  private View view7f090702;

  private View view7f0904a6;

  private View view7f0904a9;

  private View view7f0904aa;

  @UiThread
  public SettingsActivityI_ViewBinding(SettingsActivityI target) {
    // With no root given, the decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivityI_ViewBinding(final SettingsActivityI target, View source) {
    this.target = target;

    View view;
    // The description names the field and method so that a missing or wrongly typed view can be
    // traced. The account row is both a field and an onClick source.
    view = Utils.findRequiredView(source, R.id.settings_account, "field 'settingsAccount' and method 'onClick'");
    target.settingsAccount = Utils.castView(view, R.id.settings_account, "field 'settingsAccount'", StripCardView.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The push, cache and update rows get no listener here; the activity sets its own on them.
    target.mPushView = Utils.findRequiredViewAsType(source, R.id.settings_push, "field 'mPushView'", StripCardView.class);
    target.mCacheView = Utils.findRequiredViewAsType(source, R.id.settings_cache, "field 'mCacheView'", StripCardView.class);
    target.mUpdateView = Utils.findRequiredViewAsType(source, R.id.settings_update, "field 'mUpdateView'", StripCardView.class);
    view = Utils.findRequiredView(source, R.id.user_login_out, "field 'mNoLoginView' and method 'loginOut'");
    target.mNoLoginView = Utils.castView(view, R.id.user_login_out, "field 'mNoLoginView'", TextView.class);
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about, "field 'mSettingsAbout' and method 'gotoAbout'");
    target.mSettingsAbout = Utils.castView(view, R.id.settings_about, "field 'mSettingsAbout'", StripCardView.class);
    view7f0904a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAbout();
      }
    });
    // The two web-page rows have no field and share onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.settings_community_convention, "method 'onClick'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_community_treaty, "method 'onClick'");
    view7f0904aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before being cleared, so its fields can still be nulled
    // after the binding is marked as done.
    SettingsActivityI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.settingsAccount = null;
    target.mPushView = null;
    target.mCacheView = null;
    target.mUpdateView = null;
    target.mNoLoginView = null;
    target.mSettingsAbout = null;

    // Each stored view's listener captured the activity, so clearing it releases that reference.
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f090702.setOnClickListener(null);
    view7f090702 = null;
    view7f0904a6.setOnClickListener(null);
    view7f0904a6 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f0904aa.setOnClickListener(null);
    view7f0904aa = null;
  }
}
