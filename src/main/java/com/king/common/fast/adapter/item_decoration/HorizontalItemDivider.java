/*
 * Gives each item of a horizontal RecyclerView its left and right offsets and paints strips into
 * them. getItemOffsets and onDraw apply the same first and last rules, so each painted rectangle
 * covers exactly the space its offset reserved. Both get the px size from size() on each call.
 * noDividerItem returns the divider, so it can be chained after the constructor.
 */
package com.king.common.fast.adapter.item_decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.king.common.utils.DrawableUtil;

/**
 * Divider of a horizontal list: a gap of size (dp when dp is true, else px) left of every item and
 * right of the last, filled with color unless it is transparent. noDividerItem drops the gap
 * before the first item and/or after the last.
 */
public class HorizontalItemDivider extends RecyclerView.ItemDecoration {

    private final boolean mDp;
    private final int mSize;
    private final int mColor;
    private final Paint mPaint = new Paint();
    private boolean mNoFirst;
    private boolean mNoLast;

    public HorizontalItemDivider(boolean dp, int size, int color) {
        mDp = dp;
        mSize = size;
        mColor = color;
        mPaint.setColor(color);
    }

    public HorizontalItemDivider noDividerItem(boolean first, boolean last) {
        mNoFirst = first;
        mNoLast = last;
        return this;
    }

    /**
     * Gives the size in px. When mDp is set it is converted from dp through the view's context;
     * otherwise it is used as given.
     */
    private int size(View view) {
        return mDp ? DrawableUtil.dip2px(view.getContext(), mSize) : mSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int size = size(view);
        // Example: size 10 px, three items and noDividerItem(true, false). Item 0 gets left 0,
        // items 1 and 2 get left 10, and only item 2 gets right 10.
        outRect.left = position == 0 && mNoFirst ? 0 : size;
        outRect.right = position == state.getItemCount() - 1 && !mNoLast ? size : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent color would paint nothing, so the drawing loop is skipped.
        if (Color.alpha(mColor) == 0) {
            return;
        }
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int size = size(child);
            if (!(position == 0 && mNoFirst)) {
                // This strip ends at the child's left edge and starts size px before it, inside
                // the gap that getItemOffsets left there.
                canvas.drawRect(child.getLeft() - size, top, child.getLeft(), bottom, mPaint);
            }
            if (position == state.getItemCount() - 1 && !mNoLast) {
                canvas.drawRect(child.getRight(), top, child.getRight() + size, bottom, mPaint);
            }
        }
    }
}
