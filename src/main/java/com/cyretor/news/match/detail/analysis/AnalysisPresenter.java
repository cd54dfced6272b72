/*
 * Loads match analysis for one match id over a day window selected by mDayNumber, and keeps one
 * cached result for "6" and one for any other value. requestData first checks the cache slot for
 * the current window and shows it without a network call. On a miss it captures the current
 * window, requests it, stores a usable reply under that captured window, and only updates the view
 * if the window has not changed meanwhile. setDayNumber must be called before requestData for a
 * switch to take effect.
 */
package com.cyretor.news.match.detail.analysis;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.main.match.entity.GetMatchAnalysisWithGoalEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

// 需要能继承BaseLoadPresenter,并实现Presenter接口中的方法
public class AnalysisPresenter extends BaseLoadPresenter<AnalysisContract.View> implements
        AnalysisContract.Presenter {

    NewsRequestBusiness mRequestBusiness;

    /**
     * Cached reply for the "6" window; it stays null until a reply with team_info arrives.
     */
    GetMatchAnalysisWithGoalEntity mAnalysisEntity6;
    /**
     * Cached reply for every window other than "6", whatever string mDayNumber holds.
     */
    GetMatchAnalysisWithGoalEntity mAnalysisEntity12;
    /**
     * Defaults to "6", so the first request uses the six window.
     */
    String mDayNumber = "6";

    String mMatchID;


    /**
     * Only changes the selection; it neither loads nor refreshes until requestData runs.
     */
    public void setDayNumber(String dayNumber) {
        mDayNumber = dayNumber;
    }

    public AnalysisPresenter(AppCompatActivity activity, @NonNull AnalysisContract.View view, String mMatchId) {
        super(activity, view);
        mMatchID = mMatchId;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        // 已缓存的数据直接显示，否则请求网络
        GetMatchAnalysisWithGoalEntity entity = mDayNumber.equals("6") ? mAnalysisEntity6 : mAnalysisEntity12;

        // On a cache hit the view is refreshed immediately and the loading view is set to state 6,
        // the same as after a fresh load.
        if (entity != null){
            mLoadingView.setCurState(6);
            mView.onRefreshView(entity);
        }else {
            // Captured so the callback files the reply under the window that was requested, even
            // if mDayNumber changes before the reply comes back.
            final String dayNumber = mDayNumber;
            ApiService.wrap(NewsApplication.getServiceInterface().getMatchAnalysisWithGoal(mMatchID, dayNumber), GetMatchAnalysisWithGoalEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<GetMatchAnalysisWithGoalEntity>>() {
                @Override
                protected void onError(ApiServiceException e) {
                    // Nothing is cached on error, so the next requestData for this window asks the
                    // network again.
                    mLoadingView.setCurState(2);
                }
                @Override
                protected void onSuccess(ApiBaseResponse<GetMatchAnalysisWithGoalEntity> data, boolean b) {
                    GetMatchAnalysisWithGoalEntity entity = data.getEntity();
                    // A reply without an entity or without team_info is not cached and sets state
                    // 7 instead of refreshing the view.
                    if (entity != null && entity.team_info != null){
                        if (dayNumber.equals("6")){
                            mAnalysisEntity6 = entity;
                        }else{
                            mAnalysisEntity12 = entity;
                        }
                        // Example: "6" is requested, then setDayNumber("12") runs before the reply
                        // arrives. The reply is still cached in mAnalysisEntity6, but the view is
                        // left untouched here.
                        if (!dayNumber.equals(mDayNumber)){
                            return;
                        }
                        mLoadingView.setCurState(6);
                        mView.onRefreshView(entity);
                    }else{
                        mLoadingView.setCurState(7);
                    }
                }
            });
        }
    }

    /**
     * Nothing is released, so both cached replies remain for as long as the presenter lives.
     */
    @Override
    protected void release() {

    }


}
