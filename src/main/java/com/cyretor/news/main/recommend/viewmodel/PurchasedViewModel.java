/*
 * Loads one page of the user's purchased plans and publishes it, treating a first load and a
 * load-more request differently. When isMore is false the full progress flag is raised and later
 * cleared. When it is true, only the load-more-finished flag is set once the request ends, on
 * success or failure, so a paging list can stop its footer indicator.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.main.recommend.entity.RecommendUserBuyPlanEntity;

public class PurchasedViewModel extends ViewModel {
    private MutableLiveData<Boolean> mShowProgressMutableLiveData;
    /**
     * Only ever set to true, once for each finished load-more request; LiveData still notifies
     * observers when the same value is set again.
     */
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData;
    private MutableLiveData<RecommendUserBuyPlanEntity> mRecommendUserBuyPlanEntityMutableLiveData;

    public PurchasedViewModel() {
        mShowProgressMutableLiveData = new MutableLiveData<>();
        mLoadMoreFinishMutableLiveData = new MutableLiveData<>();
        mRecommendUserBuyPlanEntityMutableLiveData = new MutableLiveData<>();
    }

    /**
     * 用户购买方案（已购列表）
     *
     * @param context
     * @param page
     * @param isMore
     */
    public void recommendUserBuyPlan(Activity context, int page, boolean isMore) {
        // A load-more call leaves the main progress indicator hidden, so paging does not cover the
        // list already on screen.
        if (!isMore) {
            mShowProgressMutableLiveData.setValue(true);
        }
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.recommendUserBuyPlan(page, new BaseSubscriber<BaseResponse<RecommendUserBuyPlanEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<RecommendUserBuyPlanEntity> response, boolean b) {
                RecommendUserBuyPlanEntity entity = response.getData(RecommendUserBuyPlanEntity.class);
                // First and later pages go to the same LiveData, so the observer must remember
                // whether it asked for more to know whether to replace or append. Because
                // postValue defers delivery, the flag set below reaches observers before the page
                // does.
                mRecommendUserBuyPlanEntityMutableLiveData.postValue(entity);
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

    public MutableLiveData<RecommendUserBuyPlanEntity> getRecommendUserBuyPlanEntityMutableLiveData() {
        return mRecommendUserBuyPlanEntityMutableLiveData;
    }
}
