package com.cyretor.news.more.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MatchNotifySettingsActivity_ViewBinding implements Unbinder {
  private MatchNotifySettingsActivity target;

  @UiThread
  public MatchNotifySettingsActivity_ViewBinding(MatchNotifySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchNotifySettingsActivity_ViewBinding(MatchNotifySettingsActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNotifySettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
