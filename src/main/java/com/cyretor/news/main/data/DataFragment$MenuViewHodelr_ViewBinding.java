/*
 * Connects a MenuViewHodelr to its item layout: the constructor fills the title text and the
 * competition grid from the row view, and unbind clears them again.
 */
package com.cyretor.news.main.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.GridLinearLayout;

public class DataFragment$MenuViewHodelr_ViewBinding implements Unbinder {
    private DataFragment.MenuViewHodelr target;

    @UiThread
    public DataFragment$MenuViewHodelr_ViewBinding(DataFragment.MenuViewHodelr target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; the quoted field name
        // is used in the error if the layout lacks that id.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.team_item_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_item_recycler, "field 'mRecyclerView'", GridLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled after the first call, so a second unbind throws instead of silently
        // doing nothing.
        DataFragment.MenuViewHodelr target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
    }
}
