/* Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh:SmartRefreshLayout), which is not served. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays out its content child. A refresh starts by autoRefresh() or by pulling the content down
 * from its top; a load-more starts when a RecyclerView in the content is scrolled to its end or
 * the content is pulled up at its end. Each runs the registered listener once, until
 * finishRefresh() or finishLoadMore().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, OnRefreshListener, OnLoadMoreListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final float mPullDistance;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private RecyclerView mScrollTarget;
    private float mDownY;
    private float mPull;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh unless one is running. The listener runs from the main looper, as after
     * the library's header animation.
     */
    public boolean autoRefresh() {
        if (mRefreshing) {
            return false;
        }
        mRefreshing = true;
        mHandler.post(() -> onRefresh(this));
        return true;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Only clears the flag, so a new refresh can start at once; the library also closes its
     * header, with an animation, and here no header view exists.
     */
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(refreshLayout);
        }
    }

    private void startLoadMore() {
        if (mEnableLoadMore && !mLoading && !mRefreshing && mLoadMoreListener != null) {
            mLoading = true;
            onLoadMore(this);
        }
    }

    private View content() {
        return mScrollTarget != null ? mScrollTarget : getChildAt(0);
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mScrollTarget = getChildCount() > 0 ? findRecyclerView(getChildAt(0)) : null;
        if (mScrollTarget != null) {
            mScrollTarget.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollTarget != null) {
            mScrollTarget.removeOnScrollListener(mScrollListener);
            mScrollTarget = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mRefreshing || mLoading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return (dy > mTouchSlop && !content.canScrollVertically(-1))
                    || (dy < -mTouchSlop && mEnableLoadMore && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content is moved by half the finger's travel, but nothing is drawn in the
                // gap it leaves, where the library shows its header or footer.
                mPull = (event.getY() - mDownY) / 2;
                content.setTranslationY(mPull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The content jumps back at once on release, even when a refresh or load-more
                // starts; the library animates it back and keeps the header or footer open while
                // the listener works.
                content.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mPull >= mPullDistance) {
                    if (!mRefreshing) {
                        mRefreshing = true;
                        onRefresh(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mPull <= -mPullDistance) {
                    startLoadMore();
                }
                mPull = 0;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
