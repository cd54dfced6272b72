/*
 * Binds MatchDetailTitleView's views: each required view is found under the source, stored in the
 * target's field, and the two clickable icons are hooked to onViewClicked. unbind reverses this
 * and works once only, because it clears target and a second call throws.
 */
package com.cyretor.news.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MatchDetailTitleView_ViewBinding implements Unbinder {
    private MatchDetailTitleView target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View ivLeftView;
    private View ivRingView;

    @UiThread
    public MatchDetailTitleView_ViewBinding(MatchDetailTitleView target) {
        // The view itself is the source, so lookups search its own inflated children.
        this(target, target);
    }

    @UiThread
    public MatchDetailTitleView_ViewBinding(final MatchDetailTitleView target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent; the description string names the field and
        // method that needed it in that error.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener calls doClick and ignores further clicks until it re-enables
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_ring, "field 'ivRing' and method 'onViewClicked'");
        target.ivRing = Utils.castView(view, R.id.iv_ring, "field 'ivRing'", ImageView.class);
        ivRingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MatchDetailTitleView target = this.target;
        // target is nulled below, so this check makes a repeated unbind fail loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.tvLeftTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.ivRing = null;

        // Listeners are removed because they reference target; otherwise the icons would keep the
        // title view reachable.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRingView.setOnClickListener(null);
        ivRingView = null;
    }
}
