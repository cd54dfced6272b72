/*
 * Presenter base that holds one view and collects the Disposables of its requests; detachView
 * nulls the view and disposes every collected request.
 */
package com.king.common.base.ui.rx;

import com.king.common.base.ui.IBasePresenter;
import com.king.common.base.ui.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * IBasePresenter that keeps the requests it starts, so detachView() drops the view and cancels
 * them together.
 */
public class RxPresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mView;

    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable disposable) {
        // The container is made on the first request only.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear disposes the current entries but keeps the container usable, so requests added
            // after a detach are still collected.
            mCompositeDisposable.clear();
        }
    }
}
