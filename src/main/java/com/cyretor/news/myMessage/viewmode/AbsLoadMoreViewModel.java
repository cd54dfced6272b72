/*
 * Base for paged list screens: it keeps the page number and five LiveData channels, and each
 * subclass implements requestApi to fetch page mCurrentPage and publish the result.
 * firstRequestData starts on page 1 and marks the page LOADING. requestData(activity, flag) resets
 * to page 1 when flag is false and advances one page when it is true. Both then reach requestApi,
 * passing first and that same flag as isMore. Subclasses read mCurrentPage when they build the
 * request, so it must be set before requestApi runs.
 */
package com.cyretor.news.myMessage.viewmode;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.fast.view.PageStatusView;

public abstract class AbsLoadMoreViewModel<T> extends ViewModel {

    protected MutableLiveData<PageStatusView.Status> mStatusMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mLoadingFinishMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<T> mEntityMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<T> mLoadMoreEntityMutableLiveData = new MutableLiveData<>();

    /**
     * A 1-based page number sent to the server; the subclasses shown step it back when a load-more
     * fails or returns nothing.
     */
    protected int mCurrentPage;

    public void firstRequestData(Activity activity){
        requestData(activity,true,false);
    }

    public void requestData(Activity activity,boolean refresh){
        requestData(activity,false,refresh);
    }

    private void requestData(Activity activity, boolean first, boolean refresh){
        if (first){
            mStatusMutableLiveData.setValue(PageStatusView.Status.LOADING);
            mCurrentPage = 1;
        }else {
            if (!refresh){
                mCurrentPage = 1;
            }else {
                mCurrentPage ++;
            }
        }
        requestApi(activity,first,refresh);
    }

    /**
     * isMore receives the refresh flag from requestData, so true means mCurrentPage was just
     * advanced by one.
     */
    abstract void requestApi(Activity activity, boolean first, boolean isMore);

    public MutableLiveData<PageStatusView.Status> getStatusMutableLiveData(){
        return mStatusMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadingFinishMutableLiveData(){
        return mLoadingFinishMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreFinishMutableLiveData(){
        return mLoadMoreFinishMutableLiveData;
    }

    public MutableLiveData<T> getEntityMutableLiveData(){
        return mEntityMutableLiveData;
    }

    public MutableLiveData<T> getLoadMoreEntityMutableLiveData(){
        return mLoadMoreEntityMutableLiveData;
    }

}
