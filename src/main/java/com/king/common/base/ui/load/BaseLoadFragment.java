package com.king.common.base.ui.load;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.king.common.R;
import com.king.common.base.ui.BaseFragment;
import com.king.common.ui.view.LoadingView;

import butterknife.ButterKnife;

/**
 * Fragment that is a LoadingView. onCreate builds it and then lets the subclass create and start
 * its presenter (initPresenter()). The first time the presenter sets the success state, the layout
 * of provideSuccessViewLayoutId() is inflated into the LoadingView, bound, and initSuccessViews()
 * runs.
 */
public abstract class BaseLoadFragment<T extends BaseLoadPresenter> extends BaseFragment implements BaseLoadContract.View {

    protected T mPresenter;

    private LoadingView mLoadingView;

    private View mSuccessView;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.king_base_load_fragment;
    }

    /**
     * The subclass's views live in the success layout and are bound when it is inflated.
     */
    @Override
    protected void bindView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingView = new LoadingView(mContext) {
            @Override
            public void loadData() {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }

            @Override
            public void onSuccessView() {
                showSuccessView();
            }
        };
        ((ViewGroup) mRootView).addView(mLoadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initPresenter();
    }

    private void showSuccessView() {
        if (mSuccessView != null) {
            return;
        }
        mSuccessView = LayoutInflater.from(mContext).inflate(provideSuccessViewLayoutId(), mLoadingView, false);
        // Below the state views, which cover it whenever the state is not success.
        mLoadingView.addView(mSuccessView, 0);
        mUnbinder = ButterKnife.bind(this, mSuccessView);
        initSuccessViews();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    /**
     * Releases the presenter; runs when the fragment is destroyed.
     */
    protected void release() {
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    protected abstract int provideSuccessViewLayoutId();

    protected abstract void initPresenter();

    protected abstract void initSuccessViews();
}
