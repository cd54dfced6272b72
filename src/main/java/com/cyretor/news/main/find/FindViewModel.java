/*
 * Runs the find screen's news API requests and publishes each result into its own LiveData for the
 * screen to observe. Each request method creates a new NewsRequestBusiness, starts one call with
 * an anonymous BaseSubscriber, and writes the outcome from that subscriber's onSuccess or onError.
 * The channel list, channel detail, news list and news detail requests share one progress flag,
 * set true before the call and false when it ends. Paged loads of the news list report completion
 * through a separate load-more flag instead. The banner and recommended-user requests leave
 * progress alone and publish null when they fail.
 */
package com.cyretor.news.main.find;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.bean.BannerListEntity;
import com.cyretor.news.bean.NewListEntity;
import com.cyretor.news.bean.NewsChanDetailEntity;
import com.cyretor.news.bean.NewsChanListEntity;
import com.cyretor.news.bean.NewsDetailEntity;
import com.cyretor.news.bean.RecommendPlanUserEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class FindViewModel extends ViewModel {

    /**
     * Shared by four request methods, so if two requests overlap, the first one to finish turns
     * progress off while the other is still running.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, at the end of a load-more findNewsList call. It is never reset here,
     * so observers are told again each time a page finishes.
     */
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData = new MutableLiveData<>();
    /**
     * Receives null when the banner request fails, so observers must handle a null value as well
     * as a real list.
     */
    private MutableLiveData<BannerListEntity> mBannerListEntityMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<NewsChanListEntity> mNewsChanListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<NewsChanDetailEntity> mNewsChanDetailEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<NewListEntity> mNewListEntityMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<NewsDetailEntity> mNewsDetailEntityMutableLiveData = new MutableLiveData<>();
    /**
     * As with the banner holder, a failed request publishes null here rather than leaving the old
     * value.
     */
    private MutableLiveData<RecommendPlanUserEntity> mRecommendPlanUserEntityMutableLiveData = new MutableLiveData<>();

    /**
     * Progress is posted with postValue, so this method can be called from any thread. The channel
     * list itself is only published on success.
     */
    public void findNewsChanList() {
        NewsRequestBusiness mNewsRequestBusiness = new NewsRequestBusiness();
        mShowProgressMutableLiveData.postValue(true);
        mNewsRequestBusiness.findNewsChanList(new BaseSubscriber<BaseResponse<NewsChanListEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mShowProgressMutableLiveData.postValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<NewsChanListEntity> response, boolean isCacheData) {
                mShowProgressMutableLiveData.postValue(false);
                // Progress is posted before the data. On error nothing reaches this holder, so
                // observers keep whatever list they last received.
                mNewsChanListEntityMutableLiveData.postValue(response.getData(NewsChanListEntity.class));
            }
        });
    }

    public void findNewsChanDetail(int channel_id) {
        NewsRequestBusiness mNewsRequestBusiness = new NewsRequestBusiness();
        mShowProgressMutableLiveData.postValue(true);
        mNewsRequestBusiness.findNewsChanDetail(channel_id, new BaseSubscriber<BaseResponse<NewsChanDetailEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mShowProgressMutableLiveData.postValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<NewsChanDetailEntity> response, boolean isCacheData) {
                mShowProgressMutableLiveData.postValue(false);
                mNewsChanDetailEntityMutableLiveData.postValue(response.getData(NewsChanDetailEntity.class));
            }
        });
    }

    /**
     * isMore chooses which flag reports completion. For findNewsList(3, 1, false) the progress
     * flag goes true and then false. For findNewsList(3, 2, true) no progress is shown, and the
     * load-more flag goes true whether the page succeeds or fails.
     */
    public void findNewsList(int tabId, int page, final boolean isMore) {
        NewsRequestBusiness mNewsRequestBusiness = new NewsRequestBusiness();
        if (!isMore) {
            // setValue delivers at once and must run on the main thread, so this method must be
            // called from the main thread.
            mShowProgressMutableLiveData.setValue(true);
        }
        mNewsRequestBusiness.findNewsList(tabId, page, new BaseSubscriber<BaseResponse<NewListEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewListEntity> response, boolean isCacheData) {
                if (!isMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
                // The holder carries only the NewListEntity and not isMore. The observer must
                // itself know whether to append this page or replace the list.
                mNewListEntityMutableLiveData.postValue(response.getData(NewListEntity.class));
            }
        });
    }

    public void findNewsDetail(int postId) {
        NewsRequestBusiness mNewsRequestBusiness = new NewsRequestBusiness();
        // Uses setValue like findNewsList, so callers must be on the main thread.
        mShowProgressMutableLiveData.setValue(true);
        mNewsRequestBusiness.findNewsDetail(postId, new BaseSubscriber<BaseResponse<NewsDetailEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<NewsDetailEntity> response, boolean isCacheData) {
                mShowProgressMutableLiveData.setValue(false);
                mNewsDetailEntityMutableLiveData.postValue(response.getData(NewsDetailEntity.class));
            }
        });
    }

    /**
     * Shows no progress indicator; the banner holder is the only signal that the request has
     * ended.
     */
    public void findBannerList() {
        NewsRequestBusiness mNewsRequestBusiness = new NewsRequestBusiness();
        mNewsRequestBusiness.findBannerList(new BaseSubscriber<BaseResponse<BannerListEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Publishing null on failure still notifies observers, so they can hide or reset
                // the banner area.
                mBannerListEntityMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(BaseResponse<BannerListEntity> response, boolean isCacheData) {
                mBannerListEntityMutableLiveData.postValue(response.getData(BannerListEntity.class));
            }
        });
    }

    public void recommendPlanUser() {
        NewsRequestBusiness mNewsRequestBusiness = new NewsRequestBusiness();
        mNewsRequestBusiness.recommendPlanUser(new BaseSubscriber<BaseResponse<RecommendPlanUserEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mRecommendPlanUserEntityMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(BaseResponse<RecommendPlanUserEntity> response, boolean isCacheData) {
                mRecommendPlanUserEntityMutableLiveData.postValue(response.getData(RecommendPlanUserEntity.class));
            }
        });
    }

    /**
     * Each getter returns the mutable holder itself, so code that observes it can also write into
     * it.
     */
    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreFinishMutableLiveData() {
        return mLoadMoreFinishMutableLiveData;
    }

    public MutableLiveData<NewsChanListEntity> getNewsChanListEntityMutableLiveData() {
        return mNewsChanListEntityMutableLiveData;
    }

    public MutableLiveData<NewsChanDetailEntity> getNewsChanDetailEntityMutableLiveData() {
        return mNewsChanDetailEntityMutableLiveData;
    }

    public MutableLiveData<NewListEntity> getNewListEntityMutableLiveData() {
        return mNewListEntityMutableLiveData;
    }

    public MutableLiveData<NewsDetailEntity> getNewsDetailEntityMutableLiveData() {
        return mNewsDetailEntityMutableLiveData;
    }

    public MutableLiveData<BannerListEntity> getBannerListEntityMutableLiveData() {
        return mBannerListEntityMutableLiveData;
    }

    public MutableLiveData<RecommendPlanUserEntity> getRecommendPlanUserEntityMutableLiveData() {
        return mRecommendPlanUserEntityMutableLiveData;
    }
}
