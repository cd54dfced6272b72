/*
 * Binds the page-status view, RecyclerView and refresh layout of CommentFragment's layout onto the
 * fragment's fields, and nulls them on unbind. Each lookup is required, so a missing id or wrong
 * view class fails with an exception naming the field. A second unbind throws, because the target
 * reference is cleared first.
 */
package com.cyretor.news.myMessage.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentFragment_ViewBinding implements Unbinder {

    private CommentFragment target;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        target.viewPageStatus = Utils.findRequiredViewAsType(source, R.id.view_page_status, "field 'viewPageStatus'", PageStatusView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPageStatus = null;
        target.rvContent = null;
        target.srlContent = null;
    }
}
