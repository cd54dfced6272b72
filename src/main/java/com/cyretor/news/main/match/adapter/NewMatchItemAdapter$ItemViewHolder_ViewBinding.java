/*
 * Binds the item view holder's view fields to the views inside an inflated row, and clears them
 * again on unbind. The constructor looks up one view per field by resource id and assigns it
 * straight into the holder, so it must run after the row layout is inflated and before any field
 * is read. unbind drops the holder reference first and then nulls every field, and the binding can
 * be cleared only once.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class NewMatchItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  private NewMatchItemAdapter.ItemViewHolder target;

  /**
   * Runs on the UI thread with the row's root view as source; every id below must exist in that
   * layout, or the lookup throws and the holder is never created.
   */
  @UiThread
  public NewMatchItemAdapter$ItemViewHolder_ViewBinding(NewMatchItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent; viewTopLine,
    // viewHideIndexData and viewHideScheme are kept as plain View, so no type check is done for
    // them.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    // The typed lookup also casts the found view to the given class, so a layout that uses another
    // widget type for this id fails here rather than later in bind.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvHomeRed = Utils.findRequiredViewAsType(source, R.id.tv_home_red, "field 'tvHomeRed'", TextView.class);
    target.tvHomeYellow = Utils.findRequiredViewAsType(source, R.id.tv_home_yellow, "field 'tvHomeYellow'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.civHome = Utils.findRequiredViewAsType(source, R.id.civ_home, "field 'civHome'", CircleImageView.class);
    target.tvHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_home_score, "field 'tvHomeScore'", TextView.class);
    target.tvAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tvAwayScore'", TextView.class);
    target.civAway = Utils.findRequiredViewAsType(source, R.id.civ_away, "field 'civAway'", CircleImageView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tvAwayRed = Utils.findRequiredViewAsType(source, R.id.tv_away_red, "field 'tvAwayRed'", TextView.class);
    target.tvAwayYellow = Utils.findRequiredViewAsType(source, R.id.tv_away_yellow, "field 'tvAwayYellow'", TextView.class);
    target.ivHomeData = Utils.findRequiredViewAsType(source, R.id.iv_home_data, "field 'ivHomeData'", ImageView.class);
    target.tvHomeData = Utils.findRequiredViewAsType(source, R.id.tv_home_data, "field 'tvHomeData'", TextView.class);
    target.tvCenterData = Utils.findRequiredViewAsType(source, R.id.tv_center_data, "field 'tvCenterData'", TextView.class);
    target.tvAwayData = Utils.findRequiredViewAsType(source, R.id.tv_away_data, "field 'tvAwayData'", TextView.class);
    target.ivAwayData = Utils.findRequiredViewAsType(source, R.id.iv_away_data, "field 'ivAwayData'", ImageView.class);
    target.tvSchemeTag = Utils.findRequiredViewAsType(source, R.id.tv_scheme_tag, "field 'tvSchemeTag'", TextView.class);
    target.llHomeData = Utils.findRequiredViewAsType(source, R.id.ll_home_data, "field 'llHomeData'", LinearLayout.class);
    target.llAwayData = Utils.findRequiredViewAsType(source, R.id.ll_away_data, "field 'llAwayData'", LinearLayout.class);
    target.tvSealing = Utils.findRequiredViewAsType(source, R.id.tv_sealing, "field 'tvSealing'", TextView.class);
    target.viewHideIndexData = Utils.findRequiredView(source, R.id.view_hide_index_data, "field 'viewHideIndexData'");
    target.viewHideScheme = Utils.findRequiredView(source, R.id.view_hide_scheme, "field 'viewHideScheme'");
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMatchItemAdapter.ItemViewHolder target = this.target;
    // A second call finds the reference already gone and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the instance counts as unbound even if a
    // later assignment fails.
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views reachable after unbinding.
    target.viewTopLine = null;
    target.tvTop = null;
    target.llTop = null;
    target.tvIssue = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivNotice = null;
    target.tvHomeRed = null;
    target.tvHomeYellow = null;
    target.tvHomeName = null;
    target.civHome = null;
    target.tvHomeScore = null;
    target.tvAwayScore = null;
    target.civAway = null;
    target.tvAwayName = null;
    target.tvAwayRed = null;
    target.tvAwayYellow = null;
    target.ivHomeData = null;
    target.tvHomeData = null;
    target.tvCenterData = null;
    target.tvAwayData = null;
    target.ivAwayData = null;
    target.tvSchemeTag = null;
    target.llHomeData = null;
    target.llAwayData = null;
    target.tvSealing = null;
    target.viewHideIndexData = null;
    target.viewHideScheme = null;
  }
}
