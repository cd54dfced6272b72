package com.cyretor.news.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A vertical LinearLayoutManager whose computeVerticalScrollOffset is the real distance scrolled
 * in pixels, also when rows differ in height: the height of every row laid out is remembered and
 * the rows above the first visible one are summed.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final Map<Integer, Integer> mHeightMap = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        recordHeights();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Rows that scrolled into view are laid out here, not in a full layout pass.
        recordHeights();
        return scrolled;
    }

    private void recordHeights() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            mHeightMap.put(getPosition(view), view.getHeight());
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstPosition = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(firstPosition);
        if (firstView == null) {
            return 0;
        }
        int offset = -getDecoratedTop(firstView);
        for (int i = 0; i < firstPosition; i++) {
            Integer height = mHeightMap.get(i);
            offset += height == null ? 0 : height;
        }
        return offset;
    }
}
