/*
 * Pages through the plans offered for one match, filtered by a free flag and a type string that
 * are passed unchanged to the request. The first page raises the full progress flag and later
 * clears it. A load-more request leaves that flag alone and instead sets the load-more-finished
 * flag when the request ends, on success or failure. Every page, first or later, is posted to the
 * same list LiveData.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.recommend.entity.RecommendMatchPlanListEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class SchemeViewModel extends ViewModel {
    private MutableLiveData<Boolean> mShowProgressMutableLiveData;
    /**
     * Only ever set to true, once for each finished load-more request; LiveData still notifies
     * observers when the same value is set again, so each completion is seen.
     */
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData;
    private MutableLiveData<RecommendMatchPlanListEntity> mRecommendMatchPlanListEntityMutableLiveData;

    public SchemeViewModel() {
        mShowProgressMutableLiveData = new MutableLiveData<>();
        mLoadMoreFinishMutableLiveData = new MutableLiveData<>();
        mRecommendMatchPlanListEntityMutableLiveData = new MutableLiveData<>();


    }

    /**
     * 比赛下的方案列表
     *
     * @param context
     * @param isFree
     */
    public void recommendMatchPlanList(Activity context, boolean isFree, String type, int page, boolean isMore) {
        // Example: page 1 with isMore false shows the loader and hides it when the request ends;
        // page 2 with isMore true keeps the list visible and only signals load-more-finished.
        if (!isMore) {
            mShowProgressMutableLiveData.setValue(true);
        }
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.recommendMatchPlanList(isFree, type, page, new BaseSubscriber<BaseResponse<RecommendMatchPlanListEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {

                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<RecommendMatchPlanListEntity> response, boolean b) {
                RecommendMatchPlanListEntity entity = response.getData(RecommendMatchPlanListEntity.class);
                // The page is posted before the flags change, but postValue defers delivery, so
                // observers see the flag update before the page. The observer must track isMore to
                // know whether to replace the list or append to it.
                mRecommendMatchPlanListEntityMutableLiveData.postValue(entity);
                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }
        });
    }


    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreFinishMutableLiveData() {
        return mLoadMoreFinishMutableLiveData;
    }

    public MutableLiveData<RecommendMatchPlanListEntity> getRecommendMatchPlanListEntityMutableLiveData() {
        return mRecommendMatchPlanListEntityMutableLiveData;
    }
}
