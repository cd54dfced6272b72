/*
 * Fills the fragment's two view fields by resource id when constructed and nulls them in unbind. A
 * second unbind throws, because the first clears the target.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cyretor.news.R;

public class BBNewMatchAllItemFragment_ViewBinding implements Unbinder {
  private BBNewMatchAllItemFragment target;

  @UiThread
  public BBNewMatchAllItemFragment_ViewBinding(BBNewMatchAllItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.trlContent = Utils.findRequiredViewAsType(source, R.id.trl_content, "field 'trlContent'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBNewMatchAllItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.trlContent = null;
  }
}
