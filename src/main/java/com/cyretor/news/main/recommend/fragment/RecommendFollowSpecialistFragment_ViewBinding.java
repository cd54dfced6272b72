/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given root view, and clears them on unbind. The constructor runs on the UI thread and must
 * finish before the fragment touches those fields.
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

public class RecommendFollowSpecialistFragment_ViewBinding implements Unbinder {
  private RecommendFollowSpecialistFragment target;

  @UiThread
  public RecommendFollowSpecialistFragment_ViewBinding(RecommendFollowSpecialistFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowSpecialistFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
