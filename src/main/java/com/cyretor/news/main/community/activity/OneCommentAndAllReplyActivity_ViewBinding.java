/*
 * Binds the FrameLayout with id fl_container from OneCommentAndAllReplyActivity's layout to the
 * activity's field at construction, and nulls it on unbind. A missing or mistyped view throws, as
 * does a second unbind.
 */
package com.cyretor.news.main.community.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class OneCommentAndAllReplyActivity_ViewBinding implements Unbinder {
    private OneCommentAndAllReplyActivity target;

    @UiThread
    public OneCommentAndAllReplyActivity_ViewBinding(OneCommentAndAllReplyActivity target) {
        // With no root given, the lookup searches the window's decor view, so the layout must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneCommentAndAllReplyActivity_ViewBinding(OneCommentAndAllReplyActivity target, View source) {
        this.target = target;

        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneCommentAndAllReplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes any later unbind call hit the check above.
        this.target = null;

        target.fl_container = null;
    }
}
