/*
 * Loads the competition list for a match and the odds for one chosen competition, and exposes
 * both, plus a shared progress flag, through LiveData. matchCompList requests the list and marks
 * the entry whose id equals the chosen one as selected. It then publishes the list and chains into
 * matchCompObbs with the same match, odds type and id. The progress flag is raised by the first
 * request and lowered only when either request fails or the odds request succeeds, so it stays up
 * across the chained pair.
 */
package com.cyretor.news.main.match.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.MatchCompListEntity;
import com.cyretor.news.main.match.entity.MatchCompObbsEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class NewMatchIndexDetailViewModel extends ViewModel {

    /**
     * Both requests share this flag, and matchCompObbs reads its current value to decide whether
     * to raise it again.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MatchCompListEntity> mMatchCompListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MatchCompObbsEntity> mMatchCompObbsEntityMutableLiveData = new MutableLiveData<>();

    public void matchCompList(Activity activity, int match_id, String obbs_type, int selected_comp_id) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.matchCompList(match_id, obbs_type, new BaseSubscriber<BaseResponse<MatchCompListEntity>>(activity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<MatchCompListEntity> baseResponse, boolean res) {
                MatchCompListEntity entity = baseResponse.getData(MatchCompListEntity.class);
                // A null list skips the marking. Every bean whose id matches is flagged, so
                // duplicates all become selected, and no match leaves none newly selected. Other
                // beans keep whatever flag they arrived with.
                if (entity.getComp_list() != null) {
                    for (MatchCompListEntity.CompListBean bean : entity.getComp_list()) {
                        if (bean.getComp_id() == selected_comp_id) {
                            bean.setSelected(true);
                        }
                    }
                }
                mMatchCompListEntityMutableLiveData.postValue(entity);
                // Progress is not lowered here; the chained odds request lowers it when it
                // finishes or fails.
                matchCompObbs(activity, match_id, obbs_type, selected_comp_id);
            }
        });
    }

    public void matchCompObbs(Activity activity, int matchId, String obbsType, int compId) {
        // The flag is raised only if it is not already up, for example when this is called
        // directly after an earlier request lowered it. On the chain from matchCompList it is
        // already true and is left alone.
        if (!mShowProgressMutableLiveData.getValue())
            mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.matchCompObbs(matchId, obbsType, compId, new BaseSubscriber<BaseResponse<MatchCompObbsEntity>>(activity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<MatchCompObbsEntity> baseResponse, boolean res) {
                MatchCompObbsEntity entity = baseResponse.getData(MatchCompObbsEntity.class);
                mMatchCompObbsEntityMutableLiveData.postValue(entity);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<MatchCompListEntity> getMatchCompListEntityMutableLiveData() {
        return mMatchCompListEntityMutableLiveData;
    }

    public MutableLiveData<MatchCompObbsEntity> getMatchCompObbsEntityMutableLiveData() {
        return mMatchCompObbsEntityMutableLiveData;
    }

}
