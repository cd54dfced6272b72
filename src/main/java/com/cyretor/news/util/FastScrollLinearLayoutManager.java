/*
 * Lets a RecyclerView smooth-scroll to distant positions quickly by capping the distance used to
 * compute the scroll duration. Each smoothScrollToPosition call builds a fresh
 * LinearSmoothScroller. The scroller takes its direction from this layout manager and clamps its
 * timing, then it is started.
 */
package com.cyretor.news.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollLinearLayoutManager extends LinearLayoutManager {
    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final int VELOCITY_H = 3000;
        LinearSmoothScroller mLinearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the layout manager, so the direction vector follows the list's
                // orientation and layout direction.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This controls the speed.  Its multiplied by scroll distance.
                return super.calculateSpeedPerPixel(displayMetrics);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // cap the distance so long scrolls don't take too long
                dx = (dx > VELOCITY_H) ? VELOCITY_H : dx;
                final int result = super.calculateTimeForScrolling(dx);
                Log.d(FastScrollLinearLayoutManager.class.getSimpleName(), "" + result);
                return result;
            }
        };
        // The target must be set before startSmoothScroll, which hands the scroller to the
        // RecyclerView to run.
        mLinearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(mLinearSmoothScroller);
    }
}
