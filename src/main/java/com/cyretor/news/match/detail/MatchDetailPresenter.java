/*
 * Loads the match detail screen's data in two chained requests: the football tab menu first, then
 * the match detail once the menu arrives, and passes both to the view in one onRefreshView call.
 * requestData and requestMatchData form the initial load and also set the loading view to its
 * error or success state. requestRefreshData and requestRefreshMatch repeat the same chain for the
 * activity's timer without touching the loading view. The latest menu is kept in mMatchTabEntity
 * so the detail callback can pass it along.
 */
package com.cyretor.news.match.detail;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheConst;

public class MatchDetailPresenter extends BaseLoadPresenter<MatchDetailContract.View> implements MatchDetailContract.Presenter {
    NewsRequestBusiness mRequestBusiness;
    String mMatchID;

    /**
     * Replaced by every successful tab request and read by the detail request that follows it.
     */
    MatchTabEntity mMatchTabEntity;

    public MatchDetailPresenter(AppCompatActivity activity, @NonNull MatchDetailContract.View view, String matchId) {
        super(activity, view);
        mMatchID = matchId;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {

        // A failed tab request ends the chain; the detail is fetched only after the menu has
        // arrived.
        mRequestBusiness.matchTab(GlobalCacheConst.BallType.FOOTBALL,new BaseSubscriber<BaseResponse<MatchTabEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
                // error state
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<MatchTabEntity> response, boolean isCache) {
                mMatchTabEntity = response.getData(MatchTabEntity.class);
                requestMatchData();
            }
        });
    }

    @Override
    public void requestMatchData() {
        // A match id that is null or not a decimal integer is logged, and the request goes out
        // with id 0.
        int id = 0;
        try {
            id = Integer.valueOf(mMatchID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRequestBusiness.newMatchDetail(id, new BaseSubscriber<BaseResponse<NewMatchDetailEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
                // error state
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<NewMatchDetailEntity> response, boolean isCache) {
                NewMatchDetailEntity matchBean = response.getData(NewMatchDetailEntity.class);
                // success state
                mLoadingView.setCurState(6);
                // The loading view is switched to success before the view builds its pages from
                // the result.
                mView.onRefreshView(mMatchTabEntity,matchBean);
            }
        });
    }

    public void requestRefreshData(){
        // Errors here only reach the view, whose onLoadError stops the polling timer until a later
        // success.
        mRequestBusiness.matchTab(GlobalCacheConst.BallType.FOOTBALL,new BaseSubscriber<BaseResponse<MatchTabEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
            }

            @Override
            public void onSuccess(BaseResponse<MatchTabEntity> response, boolean isCache) {
                mMatchTabEntity = response.getData(MatchTabEntity.class);
                requestRefreshMatch();
            }
        });
    }

    private void requestRefreshMatch(){
        int id = 0;
        try {
            id = Integer.valueOf(mMatchID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRequestBusiness.newMatchDetail(id,new BaseSubscriber<BaseResponse<NewMatchDetailEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mView.onLoadError(throwable);
            }

            @Override
            public void onSuccess(BaseResponse<NewMatchDetailEntity> response, boolean isCache) {
                NewMatchDetailEntity matchBean = response.getData(NewMatchDetailEntity.class);
                // A refreshed result goes to the same onRefreshView, which skips tab setup after
                // the first call and only updates the header and chat page.
                mView.onRefreshView(mMatchTabEntity,matchBean);
            }
        });
    }

    @Override
    protected void release() {

    }
}
