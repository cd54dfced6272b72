/*
 * Fetches a specialist's plan user data and plan history through NewsRequestBusiness and publishes
 * the results, along with loading state and load-more completion, as LiveData for the UI to
 * observe. recommendSpecialistPlanTab chains two requests on a first load (user, then history) and
 * combines both into one wrapper; on load more it fetches history alone. The other two request
 * methods each run one request and publish its entity to their own LiveData. A first load sets the
 * progress flag to true before requesting and back to false on success or error, while load-more
 * paths report completion through a separate flag instead. Several updates use setValue, so these
 * methods and callbacks must run on the main thread.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanBeanWrapper;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanHistoryEntity;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanUserEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class SpecialistViewModel extends ViewModel {


    /**
     * True while a non-load-more request is running; every such path resets it to false on both
     * success and error.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true: each finished load-more response, success or error, re-emits true so
     * observers can stop their load-more indicator.
     */
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RecommendSpecialistPlanUserEntity> mPlanUserEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RecommendSpecialistPlanHistoryEntity> mPlanHistoryEntityMutableLiveData = new MutableLiveData<>();
    /**
     * Written only by recommendSpecialistPlanTab, which carries user data, history data and a
     * load-more flag together.
     */
    private MutableLiveData<RecommendSpecialistPlanBeanWrapper> mSpecialistPlanBeanWrapperMutableLiveData = new MutableLiveData<>();

    /**
     * With isLoadMore false, the progress flag turns on, the user request runs, and only its
     * success starts the history request; the wrapper then holds both results with a false flag.
     * If the user request fails, history is never requested. With isLoadMore true, history alone
     * is fetched and wrapped with a null user.
     */
    public void recommendSpecialistPlanTab(Activity activity,int user_id,int classifyId,int type, boolean isLoadMore) {
        if (!isLoadMore) {
            mShowProgressMutableLiveData.setValue(true);
        }
        NewsRequestBusiness business = new NewsRequestBusiness();
        if (isLoadMore) {
            business.recommendSpecialistPlanHistory(user_id,classifyId,type, new BaseSubscriber<BaseResponse<RecommendSpecialistPlanHistoryEntity>>(activity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable throwable) {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }

                @Override
                public void onSuccess(BaseResponse<RecommendSpecialistPlanHistoryEntity> response, boolean isCache) {
                    RecommendSpecialistPlanHistoryEntity entity = response.getData(RecommendSpecialistPlanHistoryEntity.class);
                    // postValue delivers on a later main-thread pass, while setValue on the next
                    // line dispatches immediately. Observers therefore see the load-more finish
                    // flag before this wrapper arrives.
                    mSpecialistPlanBeanWrapperMutableLiveData.postValue(new RecommendSpecialistPlanBeanWrapper(null, entity.getData(), true));
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            });
        } else {
            business.recommendSpecialistPlanUser(user_id, classifyId, new BaseSubscriber<BaseResponse<RecommendSpecialistPlanUserEntity>>(activity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable throwable) {
                    mShowProgressMutableLiveData.setValue(false);
                }

                @Override
                public void onSuccess(BaseResponse<RecommendSpecialistPlanUserEntity> response, boolean isCache) {
                    RecommendSpecialistPlanUserEntity recommendSpecialistPlanUserBean = response.getData(RecommendSpecialistPlanUserEntity.class);
                        // Nested inside the user callback so history is fetched only after user
                        // data arrives; the captured user entity is combined with the history
                        // below.
                        business.recommendSpecialistPlanHistory(user_id,classifyId, type, new BaseSubscriber<BaseResponse<RecommendSpecialistPlanHistoryEntity>>(activity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable throwable) {
                                mShowProgressMutableLiveData.setValue(false);
                            }

                            @Override
                            public void onSuccess(BaseResponse<RecommendSpecialistPlanHistoryEntity> response, boolean isCache) {
                                RecommendSpecialistPlanHistoryEntity entity = response.getData(RecommendSpecialistPlanHistoryEntity.class);
                                // The false flag marks a first load, unlike the true passed by the
                                // load-more branch above.
                                mSpecialistPlanBeanWrapperMutableLiveData.postValue(new RecommendSpecialistPlanBeanWrapper(recommendSpecialistPlanUserBean, entity.getData(), false));
                                mShowProgressMutableLiveData.setValue(false);
                            }
                        });
                    }
            });
        }
    }

    /**
     * Single-request variant that publishes the raw history entity to its own LiveData instead of
     * a wrapper. isLoadMore decides which flag signals the end of the request.
     */
    public void recommendSpecialistPlanHistory(Activity activity,int user_id,int classifyId, int type, boolean isLoadMore) {
        if (!isLoadMore) {
            mShowProgressMutableLiveData.setValue(true);
        }
        new NewsRequestBusiness().recommendSpecialistPlanHistory(user_id,classifyId, type, new BaseSubscriber<BaseResponse<RecommendSpecialistPlanHistoryEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // Mirrors the start of the method: progress was raised only for a first load, so
                // only that case lowers it; a load more signals the finish flag instead.
                if (!isLoadMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<RecommendSpecialistPlanHistoryEntity> response, boolean isCache) {
                RecommendSpecialistPlanHistoryEntity entity = response.getData(RecommendSpecialistPlanHistoryEntity.class);
                mPlanHistoryEntityMutableLiveData.postValue(entity);
                if (!isLoadMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }
        });
    }

    /**
     * Has no load-more mode and always shows progress.
     */
    public void recommendSpecialistPlanUser(Activity activity, int user_id, int classifyId) {
        mShowProgressMutableLiveData.setValue(true);
        new NewsRequestBusiness().recommendSpecialistPlanUser(user_id, classifyId, new BaseSubscriber<BaseResponse<RecommendSpecialistPlanUserEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<RecommendSpecialistPlanUserEntity> response, boolean isCache) {
                RecommendSpecialistPlanUserEntity entity = response.getData(RecommendSpecialistPlanUserEntity.class);
                // setValue here, unlike the postValue calls elsewhere, delivers the entity before
                // progress is cleared on the next line.
                mPlanUserEntityMutableLiveData.setValue(entity);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    /**
     * These getters return the MutableLiveData instances themselves, which the UI subscribes to.
     */
    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreFinishMutableLiveData() {
        return mLoadMoreFinishMutableLiveData;
    }

    public MutableLiveData<RecommendSpecialistPlanUserEntity> getPlanUserEntityMutableLiveData() {
        return mPlanUserEntityMutableLiveData;
    }

    public MutableLiveData<RecommendSpecialistPlanHistoryEntity> getPlanHistoryEntityMutableLiveData() {
        return mPlanHistoryEntityMutableLiveData;
    }

    public MutableLiveData<RecommendSpecialistPlanBeanWrapper> getSpecialistPlanBeanWrapperMutableLiveData() {
        return mSpecialistPlanBeanWrapperMutableLiveData;
    }
}
