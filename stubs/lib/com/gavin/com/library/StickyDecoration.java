/* Stand-in for Gavin-ZYX StickyDecoration 1.6 (com.gavin.com.library), which is not served. */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

/**
 * Puts a header band with the group name above the first item of each group, and keeps the band
 * of the group at the top of the list pinned there.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener mGroupListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener groupListener) {
        mGroupListener = groupListener;
    }

    private int headerHeight(View view) {
        return (int) (30 * view.getResources().getDisplayMetrics().density);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = mGroupListener.getGroupName(position);
        return name != null && !name.equals(mGroupListener.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = headerHeight(view);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !isFirstInGroup(position))) {
                continue;
            }
            int height = headerHeight(child);
            int bottom = Math.max(height, child.getTop());
            // the pinned band is pushed up by the next group's band
            View next = i + 1 < parent.getChildCount() ? parent.getChildAt(i + 1) : null;
            int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
            if (i == 0 && nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                bottom = Math.min(bottom, next.getTop() - height);
            }
            mPaint.setColor(Color.rgb(238, 238, 238));
            c.drawRect(left, bottom - height, right, bottom, mPaint);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(height / 2f);
            c.drawText(String.valueOf(mGroupListener.getGroupName(position)), left + height / 3f, bottom - height / 3f, mPaint);
        }
    }

    public static class Builder {

        private final GroupListener mGroupListener;

        private Builder(GroupListener groupListener) {
            mGroupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public StickyDecoration build() {
            return new StickyDecoration(mGroupListener);
        }
    }
}
