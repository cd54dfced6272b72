/*
 * Requests the schedule for the team id given at construction and hands only a non-empty result to
 * the view's onRefreshView. The base class's loading view is switched between error, empty and
 * content to match each outcome.
 */
package com.cyretor.news.team.match;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.TeamMatchEntity;

/**
 * Loads the team's matches grouped by month. Loading states used: 2 on error, 7 when there is no
 * match, 6 when matches are shown.
 */
public class TeamMatchPresenter extends BaseLoadPresenter<TeamMatchContract.View> implements TeamMatchContract.Presenter {

    NewsRequestBusiness mRequestBusiness;

    String mTeamID;

    public TeamMatchPresenter(Activity activity, @NonNull TeamMatchContract.View view, String teamId) {
        super(activity, view);
        mTeamID = teamId;
        // One request helper per presenter, reused by each requestData call.
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void release() {

    }

    @Override
    protected void requestData() {
        mRequestBusiness.getTeamMatch(mTeamID, new BaseSubscriber<BaseResponse<TeamMatchEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<TeamMatchEntity> response, boolean cache) {
                TeamMatchEntity entity = response.getData(TeamMatchEntity.class);
                // A missing body, a null month list and an empty one all count as no matches;
                // onRefreshView is not called for them, so the fragment can rely on a non-empty
                // matches list.
                if (entity == null || entity.matches == null || entity.matches.size() == 0) {
                    mLoadingView.setCurState(7);
                } else {
                    // The loading view switches to content before the view builds its rows.
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(entity);
                }
            }
        });
    }
}
