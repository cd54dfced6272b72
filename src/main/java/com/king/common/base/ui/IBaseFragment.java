/*
 * Base fragment that combines a presenter-typed view with load-feedback dialogs and one bus
 * subscription. Creation runs getExtraDatas, then the subclass init, then subscribes to MyRxBus so
 * handleDefaultEvent receives events on the main thread. onDestroy reverses this in order: it
 * disposes the subscription, calls release, unbinds mUnbinder and drops mPresenter. The IBaseView
 * callbacks show a wait dialog when loading starts and dismiss it on success or error, and
 * failures also get an error tip. onLazyLoad fires once, the first time onHiddenChanged reports
 * the fragment as shown.
 */
package com.king.common.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.rx.MyRxBus;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 支持 Presenter 的BaseFragment
 */
public abstract class IBaseFragment<T extends IBasePresenter> extends BaseFragment implements IBaseView {

    protected T mPresenter;

    /**
     * Bus subscription created in onCreate and disposed in onDestroy.
     */
    private Disposable mDefaultEventDisposable;

    /**
     * Set to false once onLazyLoad has run, so later hide/show toggles do not load again.
     */
    public boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init, so whatever getExtraDatas stores is already set when init runs; the
        // subscription is made last.
        getExtraDatas();
        init();
        registerDefaultEvent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the inherited mRootView as the fragment view; nothing is inflated in this
        // method.
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed first, so no bus event can reach handleDefaultEvent while release and unbinding
        // run.
        if (mDefaultEventDisposable != null) {
            mDefaultEventDisposable.dispose();
            mDefaultEventDisposable = null;
        }
        // release runs after the bus is disposed and before mUnbinder is unbound and the presenter
        // reference is dropped.
        release();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    protected void release() {

    }
    /**
     * 获取需要的数据
     */
    protected void getExtraDatas() {

    }

    public void registerDefaultEvent() {
        // Filters the shared bus for MyRxBus instances, subscribes on the io scheduler and
        // switches delivery to the main thread, so handleDefaultEvent may touch views.
        mDefaultEventDisposable = MyRxBus.getInstance().toFlowable(MyRxBus.class)
                .compose(flowable -> flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(myRxBus -> {
                    handleDefaultEvent(myRxBus);
                });
    }

    public void handleDefaultEvent(MyRxBus myRxBus) {

    }

    @UiThread
    @Override
    public void onStartLoad() {
        // The cast requires the host activity to be an AppCompatActivity.
        WaitDialog.show((AppCompatActivity) getActivity(), "请稍后");
    }

    @Override
    public void onLoadSuccess() {
        try {
            // Exceptions from dismiss are swallowed, so the success path never throws.
            WaitDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadError() {
        try {
            WaitDialog.dismiss();
        } catch (Exception e) {
        }
        // The wait dialog is closed first, then a fixed error tip is shown on the host activity.
        TipDialog.show((AppCompatActivity)getActivity(), "请求失败，稍后再试", TipDialog.TYPE.ERROR);
    }

    @Override
    public void onLoadError(String str) {
        try {
            WaitDialog.dismiss();
        } catch (Exception e) {
        }
        TipDialog.show((AppCompatActivity)getActivity(), str, TipDialog.TYPE.ERROR);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reacts only to a change to visible; the first such change calls onLazyLoad and later
        // ones skip it. This callback comes from hide/show transactions, so a fragment that is
        // never hidden and re-shown does not reach it.
        if (!hidden && firstLoad) {
            onLazyLoad();
            firstLoad = false;
        }
    }

    protected abstract void init();

    /**
     * Called at most once, on the first switch to visible through onHiddenChanged.
     */
    protected abstract void onLazyLoad();

    @Override
    protected abstract int provideViewLayoutId();

    @Override
    protected abstract void setViews();
}
