/*
 * Fills the seven view fields of RankLineView's point view holder: the left and right line pairs,
 * each a background and a foreground view, two circle views and the label text. Every lookup
 * requires its id under source. unbind nulls the fields once and throws if called again.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class RankLineView$RankLineAdapter$PointViewHolder_ViewBinding implements Unbinder {
    private RankLineView.RankLineAdapter.PointViewHolder target;

    @UiThread
    public RankLineView$RankLineAdapter$PointViewHolder_ViewBinding(RankLineView.RankLineAdapter.PointViewHolder target, View source) {
        this.target = target;

        // Only tvText is typed; the other six are plain Views, which is all the status helpers in
        // RankLineAdapter need, since they change only visibility, selection and width.
        target.viewLeftLineBg = Utils.findRequiredView(source, R.id.view_left_line_bg, "field 'viewLeftLineBg'");
        target.viewLeftLine = Utils.findRequiredView(source, R.id.view_left_line, "field 'viewLeftLine'");
        target.viewSelectedCircle = Utils.findRequiredView(source, R.id.view_selected_circle, "field 'viewSelectedCircle'");
        target.viewCircle = Utils.findRequiredView(source, R.id.view_circle, "field 'viewCircle'");
        target.viewRightLineBg = Utils.findRequiredView(source, R.id.view_right_line_bg, "field 'viewRightLineBg'");
        target.viewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankLineView.RankLineAdapter.PointViewHolder target = this.target;
        // target is cleared below, so this check turns a second unbind into an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewLeftLineBg = null;
        target.viewLeftLine = null;
        target.viewSelectedCircle = null;
        target.viewCircle = null;
        target.viewRightLineBg = null;
        target.viewRightLine = null;
        target.tvText = null;
    }
}
