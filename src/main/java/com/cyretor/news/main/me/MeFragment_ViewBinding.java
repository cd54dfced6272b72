/*
 * Looks up five views in the given root view by resource ID and stores them in the fragment's
 * fields; unbind later sets the same fields back to null. The constructor must run before unbind,
 * and unbind works only once per instance, because a second call finds the target already cleared
 * and throws.
 */
package com.cyretor.news.main.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.header.MeHeaderView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found in the source view, and the quoted text names the
    // field in that error; the typed variants also fail if the view is not of the given class.
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.viewMeHeader = Utils.findRequiredViewAsType(source, R.id.view_me_header, "field 'viewMeHeader'", MeHeaderView.class);
    target.cvNavUp = Utils.findRequiredViewAsType(source, R.id.cv_nav_up, "field 'cvNavUp'", CardView.class);
    target.rvNavUp = Utils.findRequiredViewAsType(source, R.id.rv_nav_up, "field 'rvNavUp'", RecyclerView.class);
    target.rvNavDown = Utils.findRequiredViewAsType(source, R.id.rv_nav_down, "field 'rvNavDown'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later unbind call hits the null check
    // above.
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
    target.viewMeHeader = null;
    target.cvNavUp = null;
    target.rvNavUp = null;
    target.rvNavDown = null;
  }
}
