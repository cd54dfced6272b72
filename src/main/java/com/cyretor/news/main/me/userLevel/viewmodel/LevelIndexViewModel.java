/*
 * Loads the level index and reports it through two LiveData holders, one for the page status and
 * one for the data. A screen observes both getters, then calls levelIndex with its Activity, which
 * is handed to the subscriber. The status moves to LOADING, then to SUCCESS or FAILURE; on failure
 * the data holder keeps its previous value.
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
import com.cyretor.news.main.me.userLevel.entity.LevelIndexEntity;

public class LevelIndexViewModel extends ViewModel {
    private MutableLiveData<PageStatusView.Status> mStatusMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<LevelIndexEntity> mLevelIndexEntityMutableLiveData = new MutableLiveData<>();

    public void levelIndex(Activity activity){
        // setValue must be called on the main thread, so levelIndex has to be called from it too.
        mStatusMutableLiveData.setValue(PageStatusView.Status.LOADING);
        ApiService.wrap(NewsApplication.getServiceInterface().levelIndex(), LevelIndexEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<LevelIndexEntity>>(activity) {
            @Override
            protected void onError(ApiServiceException e) {
                mStatusMutableLiveData.setValue(PageStatusView.Status.FAILURE);
            }

            @Override
            protected void onSuccess(ApiBaseResponse<LevelIndexEntity> apiBaseResponse, boolean isCache) {
                // The status is set at once while the entity is posted, so observers see SUCCESS
                // before the new entity arrives on a later main-thread pass.
                mStatusMutableLiveData.setValue(PageStatusView.Status.SUCCESS);
                mLevelIndexEntityMutableLiveData.postValue(apiBaseResponse.getEntity());
            }
        });
    }

    public MutableLiveData<PageStatusView.Status> getStatusMutableLiveData() {
        return mStatusMutableLiveData;
    }

    public MutableLiveData<LevelIndexEntity> getLevelIndexEntityMutableLiveData() {
        return mLevelIndexEntityMutableLiveData;
    }
}
