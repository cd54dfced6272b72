/*
 * Stacks seven prebuilt status views (loading, not logged in, not followed, request error, network
 * error, empty, no-data empty) in one FrameLayout and shows at most one of them according to an
 * integer state. Callers change the state through setCurState or the set*State methods that also
 * carry a message, and each of these stores the state and then calls refreshUI, which recomputes
 * every visibility. Subclasses supply loadData, which both refresh buttons call after switching
 * back to loading, and onSuccessView, which runs once the state becomes STATE_SUCCESS and every
 * status view is hidden.
 */
package com.king.common.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.king.common.R;

public abstract class LoadingView extends FrameLayout {

    /**
     * STATE_NONE is the starting value and, like STATE_LOADING, shows the loading view.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NET_ERROR = 3;
    public static final int STATE_NOLOGIN = 4;
    public static final int STATE_NOFOLLOW = 5;
    public static final int STATE_SUCCESS = 6;
    public static final int STATE_NODATA_EMPTY = 7;

    private View mLoadingView; // 加载中提示view
    private View mNoLoginView; // 未登录提示view
    private View mNoFollowView; //未关注提示view
    private View mErrorView; // 加载失败提示view
    private View mNetErrorView; // 网络错误提示view
    private View mEmptyView; // 数据为空提示view
    private View mNoDataEmptyView; //无数据提示view
    private TextView mErrorTipTv; // 加载失败提示文本
    private TextView mEmptyTipTv; // 数据为空提示文本
    private TextView mNoDataEmptyTipTv; //无数据提示文本

    /**
     * Held so the click handlers can inflate views and start activities.
     */
    private Context mContext;

    private int mCurState = STATE_NONE;

    private String mErrorTip;
    private String mEmptyTip;
    private String mNoDataEmptyTip;

    public LoadingView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Children are added in this order, so later views draw above earlier ones if more than
        // one is visible.
        mLoadingView = View.inflate(mContext, R.layout.view_loading, null);
        addView(mLoadingView);

        mNoLoginView = View.inflate(mContext, R.layout.view_no_login, null);
        mNoLoginView.findViewById(R.id.common_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts an activity by implicit action, and FLAG_ACTIVITY_NEW_TASK allows the
                // start even when mContext is not an Activity.
                Intent intent = new Intent("qian.login");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }
        });
        addView(mNoLoginView);

        mNoFollowView = View.inflate(mContext, R.layout.view_no_follow, null);
        mNoFollowView.findViewById(R.id.common_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("qian.follow");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        addView(mNoFollowView);

        mErrorView = View.inflate(mContext, R.layout.view_request_error, null);
        mErrorView.findViewById(R.id.common_requesterror_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view is shown before loadData runs, so a slow or failing load never
                // leaves the error view on screen.
                setCurState(STATE_LOADING);
                loadData();
            }
        });
        mErrorTipTv = (TextView) mErrorView.findViewById(R.id.common_error_tip);
        addView(mErrorView);

        mNetErrorView = View.inflate(mContext, R.layout.view_net_error, null);
        mNetErrorView.findViewById(R.id.common_neterror_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurState(STATE_LOADING);
                loadData();
            }
        });
        addView(mNetErrorView);

        mEmptyView = View.inflate(mContext, R.layout.view_empty, null);
        mEmptyTipTv = (TextView) mEmptyView.findViewById(R.id.common_empty_tip);
        addView(mEmptyView);

        mNoDataEmptyView = View.inflate(mContext, R.layout.view_nodata_empty, null);
        mNoDataEmptyTipTv = (TextView) mNoDataEmptyView.findViewById(R.id.common_empty_tip);
        addView(mNoDataEmptyView);

        // Runs with STATE_NONE, so a new view starts with only the loading view showing.
        refreshUI();
    }

    private void refreshUI() {
        try {
            // Each view is set every time, so switching state needs no memory of the previous one;
            // STATE_SUCCESS matches none of these and hides all seven.
            mLoadingView.setVisibility((mCurState == STATE_LOADING || mCurState == STATE_NONE) ? View.VISIBLE : View.GONE);
            mEmptyView.setVisibility(mCurState == STATE_EMPTY ? View.VISIBLE : View.GONE);
            mErrorView.setVisibility(mCurState == STATE_ERROR ? View.VISIBLE : View.GONE);
            mNetErrorView.setVisibility(mCurState == STATE_NET_ERROR ? View.VISIBLE : View.GONE);
            mNoLoginView.setVisibility(mCurState == STATE_NOLOGIN ? View.VISIBLE : View.GONE);
            mNoFollowView.setVisibility(mCurState == STATE_NOFOLLOW ? View.VISIBLE : View.GONE);
            mNoDataEmptyView.setVisibility(mCurState == STATE_NODATA_EMPTY ? View.VISIBLE : View.GONE);

            // A null or empty tip keeps the text the layout already has, or the last non-empty tip
            // that was set.
            if (!TextUtils.isEmpty(mErrorTip))
                mErrorTipTv.setText(mErrorTip);
            if (!TextUtils.isEmpty(mEmptyTip))
                mEmptyTipTv.setText(mEmptyTip);
            if (!TextUtils.isEmpty(mNoDataEmptyTip))
                mNoDataEmptyTipTv.setText(mNoDataEmptyTip);
            if (mCurState == STATE_SUCCESS) {
                onSuccessView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any int is accepted; a value matching no constant hides every status view without calling
     * onSuccessView.
     */
    public void setCurState(int state) {
        mCurState = state;
        refreshUI();
    }

    public void setErrorState(String mErrorTip) {
        mCurState = STATE_ERROR;
        this.mErrorTip = mErrorTip;
        refreshUI();
    }

    public void setEmptyState(String msg) {
        mCurState = STATE_EMPTY;
        this.mEmptyTip = msg;
        refreshUI();
    }

    public void setDataEmptyState(String msg) {
        mCurState = STATE_NODATA_EMPTY;
        this.mNoDataEmptyTip = msg;
        refreshUI();
    }

    public int getCurState() {
        return mCurState;
    }

    /**
     * The replacement is added last, so it draws on top, and its visibility is only applied on the
     * next refreshUI.
     */
    public void setmEmptyView(View mEmptyView) {
        removeView(this.mEmptyView);
        this.mEmptyView = mEmptyView;
        addView(this.mEmptyView);
    }

    /**
     * Called on the UI thread from the refresh buttons after the state is set to STATE_LOADING.
     */
    public abstract void loadData();

    public abstract void onSuccessView();
}
