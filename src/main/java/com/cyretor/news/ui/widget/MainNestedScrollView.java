/*
 * Reports the vertical scroll offset of a NestedScrollView to a single registered listener each
 * time the scroll position changes.
 */
package com.cyretor.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MainNestedScrollView extends NestedScrollView {
    public MainNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MainNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(onScrollListener != null){
            // Passes the new absolute top offset rather than the change since the last call;
            // horizontal values are dropped.
            onScrollListener.onScroll(t);
        }
    }

    /**
     * Receives the absolute vertical scroll position in pixels.
     */
    public interface OnScrollListener{
        void onScroll(int y);
    }
}
