/*
 * Binds the five views of one filter-area row into a ScreenViewHodelr holder, and clears them
 * again on unbind. The constructor looks up each view by id under the row's root view and assigns
 * it directly to the holder's fields. The holder must therefore be built from a layout that
 * contains all five ids.
 */
package com.cyretor.news.match.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.GridLinearLayout;

public class MatchScreenActivity$ScreenViewHodelr_ViewBinding implements Unbinder
{
    private MatchScreenActivity.ScreenViewHodelr target;

    @UiThread
    public MatchScreenActivity$ScreenViewHodelr_ViewBinding(MatchScreenActivity.ScreenViewHodelr target, View source)
    {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.team_item_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_item_recycler, "field 'mRecyclerView'", GridLinearLayout.class);
        target.mArrowLayout = Utils.findRequiredViewAsType(source, R.id.team_arrow_layout, "field 'mArrowLayout'", RelativeLayout.class);
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.team_arrow, "field 'mArrow'", ImageView.class);
        target.mSetLayout = Utils.findRequiredViewAsType(source, R.id.team_more_layout, "field 'mSetLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MatchScreenActivity.ScreenViewHodelr target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
        target.mArrowLayout = null;
        target.mArrow = null;
        target.mSetLayout = null;
    }
}
