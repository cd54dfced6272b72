/*
 * Fetches the coin flow for one type and reports it through LiveData. The progress flag chooses
 * between two loading styles: a progress flag with an error-message holder, or the full-page
 * status. Both styles deliver the entity to the same holder on success, so a screen can use one
 * method for a first load and for an in-place refresh.
 */
package com.cyretor.news.main.me.userLevel.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.main.me.userLevel.entity.CoinFlowEntity;

public class CoinDetailViewModel extends ViewModel {
    private MutableLiveData<PageStatusView.Status> mStatusMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CoinFlowEntity> mCoinFlowEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mErrorMutableLiveData = new MutableLiveData<>();

    /**
     * Defaults to the full-page status path, so errors show the FAILURE page rather than a
     * message.
     */
    public void coinFlow(Activity activity,String type){
        coinFlow(activity, type, false);
    }

    /**
     * The callbacks capture progress, so the result always closes the indicator that was opened.
     * With true the flag goes true and then false; with false the status goes LOADING and then
     * SUCCESS or FAILURE.
     */
    public void coinFlow(Activity activity,String type,boolean progress){
        if (progress){
            mShowProgressMutableLiveData.setValue(true);
        }else {
            mStatusMutableLiveData.setValue(PageStatusView.Status.LOADING);
        }
        ApiService.wrap(NewsApplication.getServiceInterface().coinFlow(type), CoinFlowEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<CoinFlowEntity>>(activity) {
            @Override
            protected void onError(ApiServiceException e) {
                if (progress){
                    mShowProgressMutableLiveData.setValue(false);
                    // Only the progress path passes on the error text; on the status path the
                    // message is dropped and the page shows its failure state instead.
                    mErrorMutableLiveData.setValue(e.message);
                }else {
                    mStatusMutableLiveData.setValue(PageStatusView.Status.FAILURE);
                }

            }

            @Override
            protected void onSuccess(ApiBaseResponse<CoinFlowEntity> apiBaseResponse, boolean isCache) {
                if (progress){
                    mShowProgressMutableLiveData.setValue(false);
                }else {
                    mStatusMutableLiveData.setValue(PageStatusView.Status.SUCCESS);
                }
                // The entity uses setValue here, unlike the post in the sibling view models, so
                // observers get it right after the indicator change within this callback.
                mCoinFlowEntityMutableLiveData.setValue(apiBaseResponse.getEntity());
            }
        });
    }

    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<String> getErrorMutableLiveData() {
        return mErrorMutableLiveData;
    }

    public MutableLiveData<PageStatusView.Status> getStatusMutableLiveData() {
        return mStatusMutableLiveData;
    }

    public MutableLiveData<CoinFlowEntity> getCoinFlowEntityMutableLiveData() {
        return mCoinFlowEntityMutableLiveData;
    }
}
