package com.king.common.base.ui.load;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.ui.view.LoadingView;

/**
 * Presenter of a LoadingView screen. start() shows the loading state and asks for the data; the
 * subclass's requestData() ends in the state that fits the answer.
 */
public abstract class BaseLoadPresenter<V extends BaseLoadContract.View> implements BaseLoadContract.Presenter {

    protected Activity mActivity;

    protected V mView;

    protected LoadingView mLoadingView;

    public BaseLoadPresenter(Activity activity, @NonNull V view) {
        this.mActivity = activity;
        this.mView = view;
        this.mLoadingView = view.getLoadingView();
    }

    @Override
    public void start() {
        mLoadingView.setCurState(LoadingView.STATE_LOADING);
        requestData();
    }

    protected abstract void requestData();

    /**
     * Called when the screen is destroyed.
     */
    protected abstract void release();
}
