/*
 * Fetches live match data for a match id and reports progress through LiveData.
 * getMatchAnalysisInfo sets the progress flag to true, issues the request, and sets it back to
 * false on either error or success. On success it stores the parsed entity in a private LiveData.
 */
package com.cyretor.news.match.detail.analysis_and_info;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.GetMatchLiveEntity;

public class MatchAnalysisInfoViewModel extends ViewModel {
    /**
     * Observed by the fragment to show or dismiss the host activity's loading indicator.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<GetMatchLiveEntity>  mMatchLiveEntityMutableLiveData  = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public void getMatchAnalysisInfo(String matchId, Activity context) {
        // setValue delivers on the main thread, so this method must be called from the main
        // thread.
        mShowProgressMutableLiveData.setValue(true);
        new NewsRequestBusiness().getMatchLive(matchId, new BaseSubscriber<BaseResponse<GetMatchLiveEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable responeThrowable) {
                // An error only clears the flag, so the entity LiveData keeps its previous value.
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<GetMatchLiveEntity> getMatchLiveEntityBaseResponse, boolean cache) {
                mShowProgressMutableLiveData.setValue(false);
                // The response body is parsed as GetMatchLiveEntity before being stored.
                GetMatchLiveEntity entity = getMatchLiveEntityBaseResponse.getData(GetMatchLiveEntity.class);
                mMatchLiveEntityMutableLiveData.setValue(entity);
            }
        });

    }
}
