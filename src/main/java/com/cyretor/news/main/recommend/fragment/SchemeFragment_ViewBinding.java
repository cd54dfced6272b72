/*
 * Connects the fragment's list and its pull-to-refresh container to the fragment's fields, and
 * clears them again. The constructor finds both views by id in the fragment's layout. unbind nulls
 * them and can run only once; a second call throws because the stored fragment was already
 * cleared.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchemeFragment_ViewBinding implements Unbinder {
  private SchemeFragment target;

  @UiThread
  public SchemeFragment_ViewBinding(SchemeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
