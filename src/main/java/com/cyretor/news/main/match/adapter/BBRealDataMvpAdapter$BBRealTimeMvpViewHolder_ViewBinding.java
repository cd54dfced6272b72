/*
 * Wires the eleven views of one BBRealDataMvpAdapter row into the fields of
 * BBRealTimeMvpViewHolder, and later clears them. The constructor looks up each view by id under
 * the given root and stores it straight into the holder. unbind drops the holder reference first
 * and then nulls every field, so it can run only once.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class BBRealDataMvpAdapter$BBRealTimeMvpViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private BBRealDataMvpAdapter.BBRealTimeMvpViewHolder target;

  @UiThread
  public BBRealDataMvpAdapter$BBRealTimeMvpViewHolder_ViewBinding(
      BBRealDataMvpAdapter.BBRealTimeMvpViewHolder target, View source) {
    this.target = target;

    // A lookup throws with the quoted field name if the id is missing from source or, for typed
    // lookups, if the view is not of the given class. So the row layout must contain all eleven
    // ids with these types.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivHomeHead = Utils.findRequiredViewAsType(source, R.id.iv_home_head, "field 'ivHomeHead'", ImageView.class);
    target.tvHomeScores = Utils.findRequiredViewAsType(source, R.id.tv_home_scores, "field 'tvHomeScores'", TextView.class);
    // The two score bars are looked up without a type because the holder declares them as plain
    // View. The adapter only resizes them and sets their background.
    target.viewHomeScores = Utils.findRequiredView(source, R.id.view_home_scores, "field 'viewHomeScores'");
    target.viewAwayScores = Utils.findRequiredView(source, R.id.view_away_scores, "field 'viewAwayScores'");
    target.tvAwayScores = Utils.findRequiredViewAsType(source, R.id.tv_away_scores, "field 'tvAwayScores'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivAwayHead = Utils.findRequiredViewAsType(source, R.id.iv_away_head, "field 'ivAwayHead'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBRealDataMvpAdapter.BBRealTimeMvpViewHolder target = this.target;
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references into the view tree, and its bind must not run
    // again.
    target.rlContent = null;
    target.ivHomeHead = null;
    target.tvHomeScores = null;
    target.viewHomeScores = null;
    target.viewAwayScores = null;
    target.tvAwayScores = null;
    target.llContent = null;
    target.ivAwayHead = null;
    target.tvHomeName = null;
    target.tvTitle = null;
    target.tvAwayName = null;
  }
}
