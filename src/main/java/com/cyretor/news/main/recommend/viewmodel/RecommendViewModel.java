/*
 * Backs the recommendation screens. It supplies the ball list, pages through plan lists of several
 * kinds and pages the suggested-follow list. The ball list is read from GlobalCacheUtil first and
 * is requested from the network only when the cache returns null. For plan lists, one subscriber
 * wraps each result with the requested type, and a switch on that type picks the endpoint, so a
 * single LiveData serves every list kind. Paging calls use isMore to choose between the full
 * progress flag and the load-more-finished flag, and plan lists and follow lists share both flags.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.BallListEntity;
import com.cyretor.news.main.recommend.entity.RecommendBean;
import com.cyretor.news.main.recommend.entity.RecommendBeanWrapper;
import com.cyretor.news.main.recommend.entity.RecommendFollowListEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheUtil;

public class RecommendViewModel extends ViewModel {
    private MutableLiveData<Boolean> mShowProgressMutableLiveData;
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData;
    /**
     * Notified only when the network ball-list request fails; a list served from the cache never
     * touches it.
     */
    private MutableLiveData<Boolean> mBallListErrorMutableLiveData;
    private MutableLiveData<BallListEntity> mBallListEntityMutableLiveData;
    /**
     * Each value pairs a page of plans with the Type that was requested, so an observer holding
     * several tabs can route the page to the right list.
     */
    private MutableLiveData<RecommendBeanWrapper> mRecommendBeanWrapperMutableLiveData;
    private MutableLiveData<RecommendFollowListEntity> mRecommendFollowListEntityMutableLiveData;

    public RecommendViewModel() {
        mShowProgressMutableLiveData = new MutableLiveData<>();
        mLoadMoreFinishMutableLiveData = new MutableLiveData<>();
        mBallListErrorMutableLiveData = new MutableLiveData<>();
        mBallListEntityMutableLiveData = new MutableLiveData<>();
        mRecommendBeanWrapperMutableLiveData = new MutableLiveData<>();
        mRecommendFollowListEntityMutableLiveData = new MutableLiveData<>();
    }

    /**
     * 球的列表
     *
     * @param context
     */
    public void getBallList(Activity context) {
        // A cached list is delivered synchronously with setValue, so an active observer may
        // receive it before this method returns; no request is made in that case.
        BallListEntity ballListEntity = GlobalCacheUtil.getInstance().getBallListEntity();
        if (ballListEntity != null) {
            mBallListEntityMutableLiveData.setValue(ballListEntity);
        } else {
            NewsRequestBusiness business = new NewsRequestBusiness();
            business.getBallList(new BaseSubscriber<BaseResponse<BallListEntity>>(context) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable throwable) {
                    mBallListErrorMutableLiveData.postValue(false);
                }

                @Override
                public void onSuccess(BaseResponse<BallListEntity> response, boolean b) {
                    BallListEntity entity = response.getData(BallListEntity.class);
                    // The fetched list is only posted to observers; this method does not store it
                    // in GlobalCacheUtil.
                    mBallListEntityMutableLiveData.postValue(entity);
                }
            });
        }


    }

    /**
     * 方案列表
     *
     * @param context
     * @param type
     * @param page
     * @param isMore
     */
    public void schemeList(Activity context, RecommendBeanWrapper.Type type, int page, boolean isMore) {
        if (!isMore) {
            mShowProgressMutableLiveData.setValue(true);
        }
        // type must be non-null, since the switch below throws NullPointerException on a null
        // enum.
        NewsRequestBusiness business = new NewsRequestBusiness();
        // One subscriber is built before the endpoint is chosen, so every plan type shares the
        // same flag handling and the same delivery path.
        BaseSubscriber<BaseResponse<RecommendBean>> subscriber = new BaseSubscriber<BaseResponse<RecommendBean>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<RecommendBean> response, boolean b) {
                RecommendBean entity = response.getData(RecommendBean.class);
                // setValue is used here rather than postValue, so the wrapped page reaches active
                // observers before the flag below changes.
                mRecommendBeanWrapperMutableLiveData.setValue(new RecommendBeanWrapper(entity, type));
                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }
        };
        //区分不同的接口
        switch (type) {
            // Example: FB_HIT with page 3 calls footballHitList(3, subscriber). The FB_ values go
            // to the football methods and the BB_ values to the basketball ones, and the
            // FOLLOW_SCHEME_LIST values go to the followed-plan list methods.
            case FB_GAIN:
                business.footballGainList(page, subscriber);
                break;
            case FB_HIT:
                business.footballHitList(page, subscriber);
                break;
            case FB_COMBO:
                business.footballComboList(page, subscriber);
                break;
            case FB_FREE:
                business.footballFreeList(page, subscriber);
                break;
            case FB_FOLLOW_SCHEME_LIST:
                business.recommendFollowFootballPlanList(page, subscriber);
                break;
            case BB_HIT:
                business.basketballHitList(page, subscriber);
                break;
            case BB_COMBO:
                business.basketballComboList(page, subscriber);
                break;
            case BB_FREE:
                business.basketballFreeList(page, subscriber);
                break;
            case BB_FOLLOW_SCHEME_LIST:
                business.recommendFollowBasketballPlanList(page, subscriber);
                break;
        }
    }

    /**
     * 推荐关注
     *
     * @param context
     * @param page
     * @param pageSize
     */
    public void followList(Activity context, int page, int pageSize, boolean isMore) {
        // pageSize is passed to the request together with page.
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.recommendFollowList(page, pageSize, new BaseSubscriber<BaseResponse<RecommendFollowListEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<RecommendFollowListEntity> response, boolean b) {
                RecommendFollowListEntity entity = response.getData(RecommendFollowListEntity.class);
                // Follow suggestions share the progress and load-more flags with schemeList, so an
                // observer of those flags cannot tell which of the two requests finished.
                mRecommendFollowListEntityMutableLiveData.setValue(entity);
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

    public MutableLiveData<BallListEntity> getBallListEntityMutableLiveData() {
        return mBallListEntityMutableLiveData;
    }

    public MutableLiveData<RecommendBeanWrapper> getRecommendBeanWrapperMutableLiveData() {
        return mRecommendBeanWrapperMutableLiveData;
    }

    public MutableLiveData<RecommendFollowListEntity> getRecommendFollowListEntityMutableLiveData() {
        return mRecommendFollowListEntityMutableLiveData;
    }

    public MutableLiveData<Boolean> getBallListErrorMutableLiveData() {
        return mBallListErrorMutableLiveData;
    }
}
