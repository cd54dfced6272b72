/*
 * Wires the activity's views and click handlers: the recycler and the confirm label go into its
 * fields, confirm calls onScreenClick, and cancel calls onCancleClick. The clicked views are kept
 * so that unbind can detach their listeners and drop every reference.
 */
package com.cyretor.news.match.screen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MatchScreenActivity_ViewBinding implements Unbinder
{
    private MatchScreenActivity target;

    private View screenDoView;

    private View screenCancelView;

    @UiThread
    public MatchScreenActivity_ViewBinding(MatchScreenActivity target)
    {
        // Without an explicit root, the window's decor view is searched, so the ids must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchScreenActivity_ViewBinding(final MatchScreenActivity target, View source)
    {
        this.target = target;

        View view;
        target.mRecyClerView = Utils.findRequiredViewAsType(source, R.id.screen_recyclerview, "field 'mRecyClerView'", RecyclerView.class);
        // screen_do serves both a field and a click method, so it is found once and then cast; a
        // missing id or a wrong type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.screen_do, "field 'mScreen' and method 'onScreenClick'");
        target.mScreen = Utils.castView(view, R.id.screen_do, "field 'mScreen'", TextView.class);
        screenDoView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onScreenClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.screen_cancel, "method 'onCancleClick'");
        screenCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onCancleClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MatchScreenActivity target = this.target;
        // Unbinding twice throws, because target is already null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyClerView = null;
        target.mScreen = null;

        screenDoView.setOnClickListener(null);
        screenDoView = null;
        screenCancelView.setOnClickListener(null);
        screenCancelView = null;
    }
}
