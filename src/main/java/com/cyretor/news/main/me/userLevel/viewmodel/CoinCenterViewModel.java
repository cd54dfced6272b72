/*
 * Loads the coin index and reports it through two LiveData holders, one for the page status and
 * one for the data. A screen observes both getters, then calls coinIndex with its Activity, which
 * is handed to the subscriber. The status moves to LOADING, then to SUCCESS or FAILURE; on failure
 * the data holder keeps whatever value it had before.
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
import com.cyretor.news.main.me.userLevel.entity.CoinIndexEntity;

public class CoinCenterViewModel extends ViewModel {
    private MutableLiveData<PageStatusView.Status> mStatusMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CoinIndexEntity> mCoinIndexEntityMutableLiveData = new MutableLiveData<>();

    public void coinIndex(Activity activity){
        // setValue must be called on the main thread, so coinIndex has to be called from it too.
        mStatusMutableLiveData.setValue(PageStatusView.Status.LOADING);
        ApiService.wrap(NewsApplication.getServiceInterface().coinIndex(), CoinIndexEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<CoinIndexEntity>>(activity) {
            @Override
            protected void onError(ApiServiceException e) {
                mStatusMutableLiveData.setValue(PageStatusView.Status.FAILURE);
            }

            @Override
            protected void onSuccess(ApiBaseResponse<CoinIndexEntity> apiBaseResponse, boolean isCache) {
                // The status is set at once while the entity is posted, so observers see SUCCESS
                // before the new entity arrives on a later main-thread pass.
                mStatusMutableLiveData.setValue(PageStatusView.Status.SUCCESS);
                mCoinIndexEntityMutableLiveData.postValue(apiBaseResponse.getEntity());
            }
        });
    }

    public MutableLiveData<PageStatusView.Status> getStatusMutableLiveData() {
        return mStatusMutableLiveData;
    }
    public MutableLiveData<CoinIndexEntity> getCoinIndexEntityMutableLiveData() {
        return mCoinIndexEntityMutableLiveData;
    }
}
