/*
 * Fills the three view fields of RankLineView's line view holder from the source view and clears
 * them on unbind. The constructor requires all three ids under source. unbind may run only once,
 * since a second call finds target null and throws.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class RankLineView$RankLineAdapter$LineViewHolder_ViewBinding implements Unbinder {
    private RankLineView.RankLineAdapter.LineViewHolder target;

    @UiThread
    public RankLineView$RankLineAdapter$LineViewHolder_ViewBinding(RankLineView.RankLineAdapter.LineViewHolder target, View source) {
        this.target = target;

        // Plain View fields need no cast, so findRequiredView is used; only llLine is cast to
        // LinearLayout.
        target.viewLineBg = Utils.findRequiredView(source, R.id.view_line_bg, "field 'viewLineBg'");
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankLineView.RankLineAdapter.LineViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewLineBg = null;
        target.viewLine = null;
        target.llLine = null;
    }
}
