/*
 * Loads a team's detail data for the team id fixed at construction and sends follow changes
 * through NewsRequestBusiness. requestData updates the shared loading view and passes the parsed
 * entity to the view. setStoreFollow shows a blocking dialog, sends the request, and on success
 * asks the view to flip its follow state.
 */
package com.cyretor.news.team;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.TeamDetailEntity;

public class TeamDetailPresenter extends BaseLoadPresenter<TeamDetailContract.View> implements TeamDetailContract.Presenter {

    NewsRequestBusiness mRequestBusiness;
    String mTeamID;

    public TeamDetailPresenter(AppCompatActivity mActivity, @NonNull TeamDetailContract.View view, String teamID) {
        super(mActivity, view);
        this.mTeamID = teamID;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        // The response is handled by BaseSubscriber callbacks tied to mActivity: onError sets the
        // error state, and onSuccess parses the data and passes it on.
        mRequestBusiness.getTeamInfo(mTeamID, new BaseSubscriber<BaseResponse<TeamDetailEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // error state
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<TeamDetailEntity> response, boolean isCache) {
                // The parsed entity may be null; the view's onRefreshView ignores a null entity,
                // so the header then stays empty.
                TeamDetailEntity entity = response.getData(TeamDetailEntity.class);
                // success state
                mLoadingView.setCurState(6);
                // Called after the loading view reaches its success state, so the content views
                // exist when the header is filled.
                mView.onRefreshView(entity);
            }
        });
    }

    @Override
    protected void release() {

    }

    @Override
    public void setStoreFollow(String team_id, int team_detail) {
        // The dialog stays up until one of the two callbacks below dismisses it.
        mView.showLoadingDialog();
        mRequestBusiness.setStoreFollow(team_id, team_detail, new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // On failure the dialog is only dismissed, so the local follow flag and header
                // stay unchanged.
                mView.cannelLoadingDialog();
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean isCache) {
                // The follow flag is flipped first and the dialog dismissed afterwards.
                mView.onRefreshView();
                mView.cannelLoadingDialog();
            }
        });
    }

}
