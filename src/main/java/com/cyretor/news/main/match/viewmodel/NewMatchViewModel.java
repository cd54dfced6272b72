/*
 * Backs the match screens with LiveData for ball types, competition filters, match lists, followed
 * matches, tabs, match detail and odds, plus a shared progress flag and a load-more flag. Each
 * request method builds a fresh NewsRequestBusiness and, in its subscriber callbacks, posts the
 * parsed entity and updates its flags on success or error. Ball types come from GlobalCacheUtil
 * when cached. Competition filters come through FilterComListEntityCacheHelper's observable rather
 * than a direct request. Callers observe values through the getters, which hand out the
 * MutableLiveData instances themselves.
 */
package com.cyretor.news.main.match.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.BallListEntity;
import com.cyretor.news.main.match.entity.FilterComListEntity;
import com.cyretor.news.main.match.entity.FollowMatchListEntity;
import com.cyretor.news.main.match.entity.MatchObbsListEntity;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;
import com.cyretor.news.main.match.entity.NewMatchListEntity;
import com.cyretor.news.main.match.utils.FilterComListEntityCacheHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheConst;
import com.cyretor.news.repository.cache.GlobalCacheUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewMatchViewModel extends ViewModel {

    /**
     * Every request method except getBallList shares this one flag, so overlapping requests toggle
     * the same value and the first one to finish lowers it.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();

    //加载更多结束
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData = new MutableLiveData<>();

    /**
     * Receives false, not true, when the ball list request fails, so the failure is signalled by a
     * value being set rather than by what that value is.
     */
    private MutableLiveData<Boolean> mBallListErrorMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BallListEntity> mBallListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<FilterComListEntity> mFilterComListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<NewMatchListEntity> mNewMatchListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<FollowMatchListEntity> mFollowMatchListEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MatchTabEntity> mMatchTabEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<NewMatchDetailEntity> mNewMatchDetailEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MatchObbsListEntity> mMatchObbsListEntityMutableLiveData = new MutableLiveData<>();

    public void getBallList(Activity activity) {
        // A cached entity is delivered at once with setValue and no request is made; only a cache
        // miss goes to the network.
        BallListEntity entity = GlobalCacheUtil.getInstance().getBallListEntity();
        if (entity != null) {
            mBallListEntityMutableLiveData.setValue(entity);
        } else {
            NewsRequestBusiness business = new NewsRequestBusiness();
            business.getBallList(new BaseSubscriber<BaseResponse<BallListEntity>>(activity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                    mBallListErrorMutableLiveData.postValue(false);
                }

                @Override
                public void onSuccess(BaseResponse<BallListEntity> Response, boolean res) {
                    BallListEntity entity = Response.getData(BallListEntity.class);
                    mBallListEntityMutableLiveData.postValue(entity);
                }
            });
        }
    }

    //获取联赛通用数据
    public void getFilterComList() {
        // Progress is lowered by onError or onComplete, not by onNext, so it stays up until the
        // helper's stream ends, even if the stream emits several entities.
        mShowProgressMutableLiveData.setValue(true);
        FilterComListEntityCacheHelper helper = FilterComListEntityCacheHelper.getInstance();
        helper.getEntity(new Observer<FilterComListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FilterComListEntity entity) {
                // Every emitted entity is posted; if several arrive before the main thread runs,
                // LiveData's postValue delivers only the latest.
                mFilterComListEntityMutableLiveData.postValue(entity);
            }

            @Override
            public void onError(Throwable e) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onComplete() {
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    /**
     * The lottery flag, date and competition ids are passed through to the request unchanged,
     * along with the activity.
     */
    public void newMatchList(Activity activity, String is_lottery, String date, String comp_ids) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.newMatchList(activity, is_lottery, date, comp_ids, new BaseSubscriber<BaseResponse<NewMatchListEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<NewMatchListEntity> baseResponse, boolean res) {
                NewMatchListEntity entity = baseResponse.getData(NewMatchListEntity.class);
                // postValue queues the entity for the main thread, while the setValue below
                // dispatches immediately, so observers see progress lowered before the list
                // arrives.
                mNewMatchListEntityMutableLiveData.postValue(entity);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    /**
     * loadMore decides which flag tracks the request. When false, the progress flag is used. When
     * true, progress is left alone and only the load-more flag reports the end.
     */
    public void followMatchList(Activity activity, String is_lottery, String date, int match_id, boolean loadMore) {
        if (!loadMore) {
            mShowProgressMutableLiveData.setValue(true);
        }
        // Reset to false on every call, paging or not, and for an initial load nothing in this
        // method sets it back to true. For example, with loadMore true it goes false here, then
        // true on error or success.
        mLoadMoreFinishMutableLiveData.setValue(false);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.followMatchList(activity, is_lottery, date, match_id, new BaseSubscriber<BaseResponse<FollowMatchListEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                if (!loadMore) {
                    mShowProgressMutableLiveData.setValue(false);
                } else {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                }

            }

            @Override
            public void onSuccess(BaseResponse<FollowMatchListEntity> baseResponse, boolean res) {
                // The flags are updated before the entity is queued with postValue, so observers
                // see the finish or progress change first.
                if (loadMore) {
                    mLoadMoreFinishMutableLiveData.setValue(true);
                } else {
                    mShowProgressMutableLiveData.setValue(false);
                }
                FollowMatchListEntity entity = baseResponse.getData(FollowMatchListEntity.class);
                mFollowMatchListEntityMutableLiveData.postValue(entity);
            }
        });
    }

    public void matchTab() {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        // The ball type is fixed to football. This subscriber, like the one in newMatchDetail, is
        // created without an activity.
        business.matchTab(GlobalCacheConst.BallType.FOOTBALL, new BaseSubscriber<BaseResponse<MatchTabEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<MatchTabEntity> baseResponse, boolean Res) {
                MatchTabEntity entity = baseResponse.getData(MatchTabEntity.class);
                mMatchTabEntityMutableLiveData.postValue(entity);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    /**
     * Loads one match's detail by id. On success the entity is posted and then progress is
     * lowered; on error only progress is lowered.
     */
    public void newMatchDetail(int match_id) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.newMatchDetail(match_id, new BaseSubscriber<BaseResponse<NewMatchDetailEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<NewMatchDetailEntity> baseResponse, boolean res) {
                NewMatchDetailEntity entity = baseResponse.getData(NewMatchDetailEntity.class);
                mNewMatchDetailEntityMutableLiveData.postValue(entity);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    public void matchObbsList(Activity activity, int match_id, String obbs_type) {
        // Unlike the other methods, this one updates progress only with postValue. The true
        // therefore reaches observers asynchronously on the main thread, and the call works from
        // any thread.
        mShowProgressMutableLiveData.postValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.matchObbsList(match_id, obbs_type, new BaseSubscriber<BaseResponse<MatchObbsListEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mShowProgressMutableLiveData.postValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<MatchObbsListEntity> baseResponse, boolean res) {
                MatchObbsListEntity entity = baseResponse.getData(MatchObbsListEntity.class);
                mMatchObbsListEntityMutableLiveData.postValue(entity);
                mShowProgressMutableLiveData.postValue(false);
            }
        });
    }

    /**
     * The getters return the MutableLiveData fields themselves, so all observers share one
     * instance per value and can also set it.
     */
    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreFinishMutableLiveData() {
        return mLoadMoreFinishMutableLiveData;
    }

    public MutableLiveData<Boolean> getBallListErrorMutableLiveData() {
        return mBallListErrorMutableLiveData;
    }

    public MutableLiveData<BallListEntity> getBallListEntityMutableLiveData() {
        return mBallListEntityMutableLiveData;
    }

    public MutableLiveData<FilterComListEntity> getFilterComListEntityMutableLiveData() {
        return mFilterComListEntityMutableLiveData;
    }

    public MutableLiveData<NewMatchListEntity> getNewMatchListEntityMutableLiveData() {
        return mNewMatchListEntityMutableLiveData;
    }

    public MutableLiveData<FollowMatchListEntity> getFollowMatchListEntityMutableLiveData() {
        return mFollowMatchListEntityMutableLiveData;
    }

    public MutableLiveData<MatchTabEntity> getMatchTabEntityMutableLiveData() {
        return mMatchTabEntityMutableLiveData;
    }

    public MutableLiveData<NewMatchDetailEntity> getNewMatchDetailEntityMutableLiveData() {
        return mNewMatchDetailEntityMutableLiveData;
    }

    public MutableLiveData<MatchObbsListEntity> getMatchObbsListEntityMutableLiveData() {
        return mMatchObbsListEntityMutableLiveData;
    }
}
