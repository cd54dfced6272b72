/*
 * Loads basketball match detail data by chaining two requests: first the basketball match tabs,
 * then the match detail. Each success of the detail request hands both results to the view.
 * requestData() and requestMatchData() drive the loading view to its error or success state.
 * requestRefreshData() and requestRefreshMatch() repeat the same chain without touching that
 * state, and only report errors to the view. mMatchTabEntity is shared between the two steps, so
 * the tab request has to succeed before the detail callback has tab data to pass on.
 */
package com.cyretor.news.match.detail;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.bb.BBNewMatchDetailEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheConst;

public class BBMatchDetailPresenter extends BaseLoadPresenter<BBMatchDetailContract.View> implements BBMatchDetailContract.Presenter {
    /**
     * Match id as given by the caller; it is parsed to an int before each detail request.
     */
    String mMatchID;
    NewsRequestBusiness mRequestBusiness;
    /**
     * Written by each successful tab request and read later in the detail callbacks; null until
     * the first tab request succeeds.
     */
    MatchTabEntity mMatchTabEntity;

    public BBMatchDetailPresenter(AppCompatActivity activity, @NonNull BBMatchDetailContract.View view, String matchID) {
        super(activity, view);
        mMatchID = matchID;
        mRequestBusiness = new NewsRequestBusiness();
    }

    /**
     * Left empty; the presenter frees nothing of its own here.
     */
    @Override
    protected void release() {

    }

    @Override
    protected void requestData() {
        // The detail request is started only from this success callback. A failed tab request
        // stops the chain and never loads the detail.
        mRequestBusiness.matchTab(GlobalCacheConst.BallType.BASKETBALL, new BaseSubscriber<BaseResponse<MatchTabEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<MatchTabEntity> baseResponse, boolean isCache) {
                mMatchTabEntity = baseResponse.getData(MatchTabEntity.class);
                requestMatchData();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
                // error state
                mLoadingView.setCurState(2);
            }
        });
    }

    @Override
    public void requestMatchData() {
        // If mMatchID is null or not numeric, the parse throws, the exception is caught, and the
        // request goes out with id 0. For example, "1024" gives 1024 and "abc" gives 0.
        int matchId = 0;
        try {
            matchId = Integer.valueOf(mMatchID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestBusiness.bbMatchDetail(matchId, new BaseSubscriber<BaseResponse<BBNewMatchDetailEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<BBNewMatchDetailEntity> baseResponse, boolean isCache) {
                BBNewMatchDetailEntity scMatchDetailEntity = baseResponse.getData(BBNewMatchDetailEntity.class);
                // success state
                mLoadingView.setCurState(6);
                // The tab data passed here is whatever the last tab request stored. It is null if
                // this method ran before any tab request succeeded.
                mView.onRefreshView(mMatchTabEntity, scMatchDetailEntity);
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
                // error state
                mLoadingView.setCurState(2);
            }
        });
    }

    /**
     * Pulls both requests again for an already shown screen. The loading view's state is never
     * changed here, so the current content stays visible during the refresh and after an error.
     */
    public void requestRefreshData() {
        mRequestBusiness.matchTab(GlobalCacheConst.BallType.BASKETBALL, new BaseSubscriber<BaseResponse<MatchTabEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<MatchTabEntity> baseResponse, boolean isCache) {
                mMatchTabEntity = baseResponse.getData(MatchTabEntity.class);
                requestRefreshMatch();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
            }
        });
    }

    /**
     * Same id parsing and detail request as requestMatchData, but the loading view is left alone.
     */
    private void requestRefreshMatch() {
        int matchId = 0;
        try {
            matchId = Integer.valueOf(mMatchID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestBusiness.bbMatchDetail(matchId, new BaseSubscriber<BaseResponse<BBNewMatchDetailEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<BBNewMatchDetailEntity> baseResponse, boolean isCache) {
                BBNewMatchDetailEntity scMatchDetailEntity = baseResponse.getData(BBNewMatchDetailEntity.class);
                mView.onRefreshView(mMatchTabEntity, scMatchDetailEntity);
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
            }
        });
    }
}
