/*
 * Runs the basketball requests through NewsRequestBusiness and the filter cache helper, and turns
 * each callback into a LiveData update the screens observe. Loading flags and entities travel on
 * separate LiveData, so an observer sees a flag change and the data as two events. The flags are
 * written with setValue and the list entities with postValue, so within one callback a flag
 * reaches observers before the entity it belongs to.
 */
package com.cyretor.news.main.match.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.FilterComListEntity;
import com.cyretor.news.main.match.entity.bb.BBFollowMatchListEntity;
import com.cyretor.news.main.match.entity.bb.BBMatchAnalysisEntity;
import com.cyretor.news.main.match.entity.bb.BBMatchRealTimeEntity;
import com.cyretor.news.main.match.entity.bb.BBNewMatchListEntity;
import com.cyretor.news.main.match.utils.BBFilterComListEntityCacheHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Backs the basketball screens: match list, followed matches, competition filter, analysis and
 * live figures. Each request reports its result through its own LiveData; the list requests share
 * one progress flag.
 */
public class BBNewMatchViewModel extends ViewModel {

    /**
     * Set true when getFilterComList, newMatchList or a first-page followMatchList starts, and set
     * false when that request ends by success or failure.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();

    //加载更多结束
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData = new MutableLiveData<>();

    /**
     * Only bbMatchAnalysis writes this, and only ever true; nothing in this class sets it back.
     */
    private MutableLiveData<Boolean> mErrorMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<FilterComListEntity> mFilterComListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BBNewMatchListEntity> mNewMatchListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BBFollowMatchListEntity> mFollowMatchListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BBMatchAnalysisEntity> mBBMatchAnalysisEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BBMatchRealTimeEntity> mBBMatchRealTimeEntityMutableLiveData = new MutableLiveData<>();

    //获取联赛通用数据
    public void getFilterComList() {
        // setValue must be called on the main thread, so this method must be too.
        mShowProgressMutableLiveData.setValue(true);
        BBFilterComListEntityCacheHelper helper = BBFilterComListEntityCacheHelper.getInstance();
        // The helper answers through an RxJava Observer; each onNext posts an entity, and the
        // progress flag clears when the stream completes or fails.
        helper.getEntity(new Observer<FilterComListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FilterComListEntity entity) {
                mFilterComListEntityMutableLiveData.postValue(entity);
            }

            @Override
            public void onError(Throwable e) {
                // A failure sends no entity, so the filter LiveData keeps whatever it last held.
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onComplete() {
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    /**
     * The four arguments go to the request unchanged; a failure only clears the progress flag and
     * leaves the list LiveData as it was.
     */
    public void newMatchList(Activity activity, String is_lottery, String date, String comp_ids) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.newBBMatchList(activity, is_lottery, date, comp_ids, new BaseSubscriber<BaseResponse<BBNewMatchListEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<BBNewMatchListEntity> baseResponse, boolean res) {
                BBNewMatchListEntity entity = baseResponse.getData(BBNewMatchListEntity.class);
                // Posted, then the flag is set: setValue dispatches at once while postValue waits
                // for the main loop, so observers get progress false first and the list after.
                mNewMatchListEntityMutableLiveData.postValue(entity);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    /**
     * loadMore decides which flag the result clears: the progress flag for a first load, or the
     * load-more flag for paging.
     */
    public void followMatchList(Activity activity, String is_lottery, String comp_ids, int page, boolean loadMore) {
        if (!loadMore) {
            mShowProgressMutableLiveData.setValue(true);
        }
        // Reset to false on every call, first loads included, so an observer of this flag sees
        // each request start.
        mLoadMoreFinishMutableLiveData.setValue(false);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.bbFollowList(activity, is_lottery, comp_ids, page, new BaseSubscriber<BaseResponse<BBFollowMatchListEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                // A first load clears progress; a page load marks its end by setting the load-more
                // flag true.
                if (!loadMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BBFollowMatchListEntity> baseResponse, boolean res) {
                // Example: page 2 with loadMore true sets the load-more flag true and leaves
                // progress untouched, then posts the page, which may be null.
                if (loadMore) {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                } else {
                    mShowProgressMutableLiveData.setValue(false);
                }
                BBFollowMatchListEntity entity = baseResponse.getData(BBFollowMatchListEntity.class);
                mFollowMatchListEntityMutableLiveData.postValue(entity);
            }
        });
    }

    /**
     * A failure posts true on the error LiveData; an answer posts the entity, which may be empty.
     */
    public void bbMatchAnalysis(Activity activity, int match_id) {
        // No flag is raised for analysis or realtime requests; the screen learns of them only
        // through their own LiveData.
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.bbMatchAnalysis(match_id, new BaseSubscriber<BaseResponse<BBMatchAnalysisEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                // The analysis LiveData keeps its last value on a failure.
                mErrorMutableLiveData.setValue(true);
            }

            @Override
            public void onSuccess(BaseResponse<BBMatchAnalysisEntity> baseResponse, boolean res) {
                BBMatchAnalysisEntity entity = baseResponse.getData(BBMatchAnalysisEntity.class);
                // Unlike the list methods, the entity is set directly, so it reaches observers at
                // once, null included.
                mBBMatchAnalysisEntityMutableLiveData.setValue(entity);
            }
        });
    }

    /**
     * One poll of the live figures. A failure keeps the figures shown, and a null answer is not
     * posted, since the screen reads the entity without a check.
     */
    public void bbMatchRealTime(Activity activity, int match_id) {
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.bbMatchRealTime(match_id, new BaseSubscriber<BaseResponse<BBMatchRealTimeEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {

            }

            @Override
            public void onSuccess(BaseResponse<BBMatchRealTimeEntity> baseResponse, boolean res) {
                BBMatchRealTimeEntity entity = baseResponse.getData(BBMatchRealTimeEntity.class);
                if (entity != null) {
                    mBBMatchRealTimeEntityMutableLiveData.setValue(entity);
                }
            }
        });
    }

    /**
     * Each getter hands out the MutableLiveData itself, so callers can also write to it.
     */
    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreFinishMutableLiveData() {
        return mLoadMoreFinishMutableLiveData;
    }

    public MutableLiveData<Boolean> getErrorMutableLiveData() {
        return mErrorMutableLiveData;
    }

    public MutableLiveData<FilterComListEntity> getFilterComListEntityMutableLiveData() {
        return mFilterComListEntityMutableLiveData;
    }

    public MutableLiveData<BBNewMatchListEntity> getNewMatchListEntityMutableLiveData() {
        return mNewMatchListEntityMutableLiveData;
    }

    public MutableLiveData<BBFollowMatchListEntity> getFollowMatchListEntityMutableLiveData() {
        return mFollowMatchListEntityMutableLiveData;
    }

    public MutableLiveData<BBMatchAnalysisEntity> getBBMatchAnalysisEntityMutableLiveData() {
        return mBBMatchAnalysisEntityMutableLiveData;
    }

    public MutableLiveData<BBMatchRealTimeEntity> getBBMatchRealTimeEntityMutableLiveData() {
        return mBBMatchRealTimeEntityMutableLiveData;
    }
}
