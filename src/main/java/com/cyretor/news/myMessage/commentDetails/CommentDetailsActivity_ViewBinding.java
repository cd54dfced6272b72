/*
 * Connects CommentDetailsActivity to its layout: it stores the title TextView on the activity and
 * routes clicks on left_layout and right_tip to onViewClicked. The one-argument constructor
 * searches the window's decor view, so the content view must be set before binding. The clicked
 * views are kept in fields so that unbind can remove their listeners, which drops their references
 * back to the activity. A second unbind throws.
 */
package com.cyretor.news.myMessage.commentDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {

    private CommentDetailsActivity target;

    private View viewLeftLayout;

    private View viewRightTip;

    @UiThread
    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
        viewLeftLayout = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tip, "method 'onViewClicked'");
        viewRightTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        viewLeftLayout.setOnClickListener(null);
        viewLeftLayout = null;
        viewRightTip.setOnClickListener(null);
        viewRightTip = null;
    }
}
