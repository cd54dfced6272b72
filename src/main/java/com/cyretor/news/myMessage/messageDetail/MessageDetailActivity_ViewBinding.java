/*
 * Binds MessageDetailActivity to its layout with ButterKnife. It looks up each required view under
 * a root view, stores it in the activity's matching field, and routes clicks on left_layout to
 * onViewClicked through a debouncing listener. unbind reverses all of this by nulling the fields
 * and removing the click listener.
 */
package com.cyretor.news.myMessage.messageDetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    private View view7f0902bf;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change that drops any of these ids fails at bind time.
        target.rvBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rvBody'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.rlNoMore = Utils.findRequiredViewAsType(source, R.id.rl_no_more, "field 'rlNoMore'", RelativeLayout.class);
        target.svBody = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'svBody'", NestedScrollView.class);
        target.srlBody = Utils.findRequiredViewAsType(source, R.id.srl_body, "field 'srlBody'", SmartRefreshLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
        // The clicked view is kept so unbind can later clear its listener.
        view7f0902bf = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one has been handled,
        // so a quick double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBody = null;
        target.title = null;
        target.tvNoMore = null;
        target.rootView = null;
        target.rlNoMore = null;
        target.svBody = null;
        target.srlBody = null;
        target.tv_no_data = null;

        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
    }
}
