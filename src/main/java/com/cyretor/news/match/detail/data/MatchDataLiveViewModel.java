package com.cyretor.news.match.detail.data;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiServiceException;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.main.match.entity.MatchLiveEntity;
import com.cyretor.news.net.ApiServiceWrapper;

/**
 * Loads the text live of one match. Every request ends with progress false, on an answer and on a
 * failure alike, which is what the screen waits for before it asks again.
 */
public class MatchDataLiveViewModel extends ViewModel {

    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MatchLiveEntity> mMatchLiveEntityMutableLiveData = new MutableLiveData<>();

    public void requestData(String matchId, Activity activity) {
        mShowProgressMutableLiveData.setValue(true);
        ApiServiceWrapper.wrap(NewsApplication.getServiceInterface().matchTlive(matchId), MatchLiveEntity.class)
                .subscribe(new ApiBaseSubscribe<ApiBaseResponse<MatchLiveEntity>>(activity) {
                    @Override
                    protected void onError(ApiServiceException e) {
                        mShowProgressMutableLiveData.setValue(false);
                    }

                    @Override
                    protected void onSuccess(ApiBaseResponse<MatchLiveEntity> response, boolean hasErr) {
                        // The entity is set before progress ends, so the list is filled first.
                        if (response.getEntity() != null) {
                            mMatchLiveEntityMutableLiveData.setValue(response.getEntity());
                        }
                        mShowProgressMutableLiveData.setValue(false);
                    }
                });
    }

    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<MatchLiveEntity> getMatchLiveEntityMutableLiveData() {
        return mMatchLiveEntityMutableLiveData;
    }
}
