/*
 * Connects the filter fragment's layout to its fields and routes clicks on its four buttons to
 * onViewClicked. The constructor looks up each view by id, and the library's required-view lookups
 * fail if a view is missing or has the wrong type. It keeps the clickable views so that unbind can
 * later detach their listeners and release the fragment's references.
 */
package com.cyretor.news.main.match.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.cyretor.news.R;

public class NewMatchFliterFragment_ViewBinding implements Unbinder {
    private NewMatchFliterFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View tvAllClickView;
    private View tvInverseClickView;
    private View tvResetClickView;
    private View tvConfirmClickView;

    @UiThread
    public NewMatchFliterFragment_ViewBinding(final NewMatchFliterFragment target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.wsbContent = Utils.findRequiredViewAsType(source, R.id.wsb_content, "field 'wsbContent'", WaveSideBar.class);
        // One lookup serves both the field and the click listener, so the view is found once and
        // then cast to a TextView.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllClickView = view;
        // The debouncing listener drops clicks that come too fast after a click it accepted, then
        // forwards the clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inverse, "field 'tvInverse' and method 'onViewClicked'");
        target.tvInverse = Utils.castView(view, R.id.tv_inverse, "field 'tvInverse'", TextView.class);
        tvInverseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Can run only once: a second call finds target already null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewMatchFliterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears the fragment's view fields so the fragment no longer holds the old view tree.
        target.rvContent = null;
        target.wsbContent = null;
        target.tvAll = null;
        target.tvInverse = null;
        target.tvReset = null;
        target.tvConfirm = null;

        // Removes each listener before dropping the view, since each listener holds the fragment.
        tvAllClickView.setOnClickListener(null);
        tvAllClickView = null;
        tvInverseClickView.setOnClickListener(null);
        tvInverseClickView = null;
        tvResetClickView.setOnClickListener(null);
        tvResetClickView = null;
        tvConfirmClickView.setOnClickListener(null);
        tvConfirmClickView = null;
    }
}
