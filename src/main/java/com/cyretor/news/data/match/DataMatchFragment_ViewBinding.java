/*
 * Binds the match screen's views to the fragment and releases them. The constructor looks up five
 * required views in the source view and assigns them to the fragment's fields; unbind sets those
 * fields back to null and can succeed only once.
 */
package com.cyretor.news.data.match;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class DataMatchFragment_ViewBinding implements Unbinder {
  private DataMatchFragment target;

  @UiThread
  public DataMatchFragment_ViewBinding(DataMatchFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.mRoundUp = Utils.findRequiredViewAsType(source, R.id.data_match_up, "field 'mRoundUp'", TextView.class);
    target.mRound = Utils.findRequiredViewAsType(source, R.id.data_match_round, "field 'mRound'", TextView.class);
    target.mRoundNext = Utils.findRequiredViewAsType(source, R.id.data_match_next, "field 'mRoundNext'", TextView.class);
    target.mRoundLayout = Utils.findRequiredViewAsType(source, R.id.data_match_layout, "field 'mRoundLayout'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMatchFragment target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoundUp = null;
    target.mRound = null;
    target.mRoundNext = null;
    target.mRoundLayout = null;
    target.rvContent = null;
  }
}
