/*
 * Connects LikeFragment's three view fields to views in its layout and later releases them through
 * ButterKnife's Unbinder contract. The constructor must receive the root view that contains all
 * three ids.
 */
package com.cyretor.news.myMessage.like;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeFragment_ViewBinding implements Unbinder {
    private LikeFragment target;

    @UiThread
    public LikeFragment_ViewBinding(LikeFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.viewPageStatus = Utils.findRequiredViewAsType(source, R.id.view_page_status, "field 'viewPageStatus'", PageStatusView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeFragment target = this.target;
        // A second unbind call throws. The target is cleared first and its fields are then set to
        // null, so the fragment keeps no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPageStatus = null;
        target.rvContent = null;
        target.srlContent = null;
    }
}
