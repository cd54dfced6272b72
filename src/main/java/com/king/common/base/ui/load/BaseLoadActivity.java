package com.king.common.base.ui.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.king.common.R;
import com.king.common.base.ui.BaseActivity;
import com.king.common.ui.view.LoadingView;

import butterknife.ButterKnife;

/**
 * Activity with the shared toolbar above a LoadingView. init() reads the extras
 * (getExtraDatas()) and then lets the subclass create and start its presenter (initPresenter()).
 * The first time the presenter sets the success state, the layout of
 * provideSuccessViewLayoutId() is inflated into the LoadingView, bound, and initSuccessViews()
 * runs, all before the presenter goes on.
 */
public abstract class BaseLoadActivity<T extends BaseLoadPresenter> extends BaseActivity implements BaseLoadContract.View {

    protected T mPresenter;

    protected View mToolbarLayout;

    private LoadingView mLoadingView;

    private View mSuccessView;

    @Override
    protected int provideContentViewId() {
        return R.layout.king_base_load_activity;
    }

    /**
     * The subclass's views live in the success layout and are bound when it is inflated.
     */
    @Override
    protected void bindView() {
    }

    @Override
    protected void init() {
        mToolbarLayout = findViewById(R.id.toolbar_layout);
        mLoadingView = new LoadingView(this) {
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
        FrameLayout container = findViewById(R.id.king_load_container);
        container.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getExtraDatas();
        initPresenter();
    }

    @Override
    protected void setViews() {
    }

    private void showSuccessView() {
        if (mSuccessView != null) {
            return;
        }
        mSuccessView = LayoutInflater.from(this).inflate(provideSuccessViewLayoutId(), mLoadingView, false);
        // Below the state views, which cover it whenever the state is not success.
        mLoadingView.addView(mSuccessView, 0);
        ButterKnife.bind(this, mSuccessView);
        initSuccessViews();
    }

    @Override
    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    /**
     * Reads the intent extras before initPresenter().
     */
    protected void getExtraDatas() {
    }

    /**
     * Releases the presenter; runs when the screen is destroyed.
     */
    protected void release() {
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    protected abstract int provideSuccessViewLayoutId();

    protected abstract void initPresenter();

    protected abstract void initSuccessViews();
}
