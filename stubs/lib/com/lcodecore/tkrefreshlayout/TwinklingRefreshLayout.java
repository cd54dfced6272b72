/* Stand-in for tkrefreshlayout 1.0.7 (com.lcodecore:tkrefreshlayout), which is not served. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout whose content refreshes by startRefresh() or by being pulled down from its top,
 * showing the header view meanwhile, and loads more when a RecyclerView in it is scrolled to its
 * end. Each runs the listener once, until finishRefreshing() or finishLoadmore().
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private RefreshListenerAdapter mListener;
    private View mHeader;
    private RecyclerView mScrollTarget;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && mEnableLoadmore && !mLoading && !mRefreshing
                    && mListener != null) {
                mLoading = true;
                mListener.onLoadMore(TwinklingRefreshLayout.this);
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = headerView.getView();
        mHeader.setVisibility(mRefreshing ? VISIBLE : GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        params.addRule(ALIGN_PARENT_TOP);
        addView(mHeader, params);
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /**
     * Shows the header and runs onRefresh from the main looper, unless a refresh is running.
     */
    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        setRefreshing(true);
        // The header appears at once here, without the slide-in animation that tkrefreshlayout
        // plays before its refresh callback runs.
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        });
    }

    public void finishRefreshing() {
        setRefreshing(false);
    }

    public void finishLoadmore() {
        mLoading = false;
    }

    private void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (mHeader != null) {
            mHeader.setVisibility(refreshing ? VISIBLE : GONE);
        }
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
        mScrollTarget = findRecyclerView(this);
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
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing) {
            return ev.getY() - mDownY > mTouchSlop && (mScrollTarget == null || !mScrollTarget.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts as a refresh pull here once the finger has moved at least twice the
        // header height, and nothing follows the finger meanwhile, whereas tkrefreshlayout drags
        // the header and content down with the finger and animates them back.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing && event.getY() - mDownY >= mHeaderHeight * 2) {
            setRefreshing(true);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        }
        return true;
    }
}
