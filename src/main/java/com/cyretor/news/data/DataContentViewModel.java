/*
 * Fetches a competition's base data for a season id and exposes it as LiveData. Each
 * competitionBase call starts a new request; a success posts the parsed entity for observers, and
 * an error leaves the last value in place.
 */
package com.cyretor.news.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.bean.CompetitionBaseEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class DataContentViewModel extends ViewModel {


    public void competitionBase(String seasonId){
        new NewsRequestBusiness()
                .competitionBase(seasonId, new BaseSubscriber<BaseResponse<CompetitionBaseEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<CompetitionBaseEntity> result, boolean isFromCache) {
                        CompetitionBaseEntity data = result.getData(CompetitionBaseEntity.class);
                        // postValue hands the value to the main thread, so it works from whatever
                        // thread runs the callback; when several posts come quickly, only the
                        // latest may be delivered.
                        mCompetitionBaseEntityMutableLiveData.postValue(data);
                    }

                    @Override
                    public void onError(ExceptionHandle.RespondThrowable respondThrowable) {

                    }
                });
    }

    private MutableLiveData<CompetitionBaseEntity> mCompetitionBaseEntityMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<CompetitionBaseEntity> getCompetitionBaseEntityMutableLiveData() {
        return mCompetitionBaseEntityMutableLiveData;
    }
}
