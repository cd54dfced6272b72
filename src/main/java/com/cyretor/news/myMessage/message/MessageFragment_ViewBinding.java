/*
 * Connects MessageFragment's seven view fields to views in the fragment's layout, and releases
 * them again through ButterKnife's Unbinder contract. The fragment reads these fields in setViews,
 * in the list observer and in getMsgListError, so they must be bound before those run and must not
 * be touched after unbind.
 */
package com.cyretor.news.myMessage.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // Each field is required. The lookup fails with an error naming the field if the id is
        // absent from the source view or the view has a different type.
        target.rvBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rvBody'", RecyclerView.class);
        target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.rlNoMore = Utils.findRequiredViewAsType(source, R.id.rl_no_more, "field 'rlNoMore'", RelativeLayout.class);
        target.svBody = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'svBody'", NestedScrollView.class);
        target.srlBody = Utils.findRequiredViewAsType(source, R.id.srl_body, "field 'srlBody'", SmartRefreshLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // Unbinding twice throws, because the first call clears the target reference before
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null leaves the fragment holding no views after its layout is
        // torn down.
        target.rvBody = null;
        target.tvNoMore = null;
        target.rootView = null;
        target.rlNoMore = null;
        target.svBody = null;
        target.srlBody = null;
        target.tv_no_data = null;
    }
}
