/*
 * Gives each row of a vertical RecyclerView its top and bottom offsets and paints strips into
 * them. The strips span the list's width inside its padding. getItemOffsets and onDraw apply the
 * same first and last rules, so each painted strip covers the space its offset reserved. Both get
 * the px size from size(). noDividerItem returns the divider for chaining.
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
 * Divider of a vertical list: a gap of size (dp when dp is true, else px) above every row and
 * below the last, filled with color unless it is transparent. noDividerItem drops the gap above
 * the first row and/or below the last.
 */
public class VerticalItemDivider extends RecyclerView.ItemDecoration {

    private final boolean mDp;
    private final int mSize;
    private final int mColor;
    private final Paint mPaint = new Paint();
    private boolean mNoFirst;
    private boolean mNoLast;

    public VerticalItemDivider(boolean dp, int size, int color) {
        mDp = dp;
        mSize = size;
        mColor = color;
        mPaint.setColor(color);
    }

    public VerticalItemDivider noDividerItem(boolean first, boolean last) {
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
        // Example: size 4 px, five rows and noDividerItem(false, true). Every row gets top 4, and
        // no row gets a bottom gap, because the last row's bottom gap is dropped.
        outRect.top = position == 0 && mNoFirst ? 0 : size;
        outRect.bottom = position == state.getItemCount() - 1 && !mNoLast ? size : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (Color.alpha(mColor) == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int size = size(child);
            if (!(position == 0 && mNoFirst)) {
                // This strip ends at the row's top edge and starts size px above it, inside the
                // gap that getItemOffsets left there.
                canvas.drawRect(left, child.getTop() - size, right, child.getTop(), mPaint);
            }
            if (position == state.getItemCount() - 1 && !mNoLast) {
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + size, mPaint);
            }
        }
    }
}
