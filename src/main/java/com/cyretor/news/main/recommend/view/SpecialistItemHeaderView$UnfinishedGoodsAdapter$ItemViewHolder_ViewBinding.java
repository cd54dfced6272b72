/*
 * Connects the nine child views of one unfinished-scheme row to the fields of its holder, and
 * later releases them. The constructor looks up each id under the row view it is given and stores
 * the result in the matching holder field. unbind clears those same fields and can succeed only
 * once for each binding.
 */
package com.cyretor.news.main.recommend.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SpecialistItemHeaderView$UnfinishedGoodsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets this to null so that a second unbind call can be
     * detected.
     */
    private SpecialistItemHeaderView.UnfinishedGoodsAdapter.ItemViewHolder target;

    @UiThread
    public SpecialistItemHeaderView$UnfinishedGoodsAdapter$ItemViewHolder_ViewBinding(SpecialistItemHeaderView.UnfinishedGoodsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field from the quoted string if the id is
        // missing from the row layout or is of another class, so the layout and these fields must
        // change together.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvJz = Utils.findRequiredViewAsType(source, R.id.tv_jz, "field 'tvJz'", TextView.class);
        target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
        target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
        target.flMatch = Utils.findRequiredViewAsType(source, R.id.fl_match, "field 'flMatch'", FrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSchemeTag = Utils.findRequiredViewAsType(source, R.id.tv_scheme_tag, "field 'tvSchemeTag'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialistItemHeaderView.UnfinishedGoodsAdapter.ItemViewHolder target = this.target;
        // Because this.target is nulled right after this check, a repeated unbind ends here
        // instead of clearing the holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.tvContent = null;
        target.tvJz = null;
        target.tvMatchTitle = null;
        target.tvMatchName = null;
        target.flMatch = null;
        target.tvTime = null;
        target.tvSchemeTag = null;
        target.tvMoney = null;
    }
}
