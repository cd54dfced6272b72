/*
 * Fetches a team's honor list for TeamInfoFragment and turns the result into loading states.
 * requestData asks NewsRequestBusiness for the honors of the team ID given at construction. On
 * success it sets the loading view's state to 6 and hands the data to the view's onRefreshView; on
 * failure it picks a state from the error code.
 */
package com.cyretor.news.team.info;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.TeamHonorEntity;

public class TeamInfoPresenter extends BaseLoadPresenter<TeamInfoContract.View> implements TeamInfoContract.Presenter{

    String mTeamID;
    NewsRequestBusiness mRequestBusiness;

    public TeamInfoPresenter(AppCompatActivity activity, @NonNull TeamInfoContract.View rootView , String id) {
        super(activity, rootView);
        mTeamID = id;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        mRequestBusiness.getTeamHonor(mTeamID, new BaseSubscriber<BaseResponse<TeamHonorEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable exception) {
                // Error code 201 gets state 7 and any other error gets state 2; in both cases the
                // view is not refreshed.
                if (exception.code == 201){
                    TeamInfoPresenter.this.mLoadingView.setCurState(7);
                } else {
                    TeamInfoPresenter.this.mLoadingView.setCurState(2);
                }
            }

            @Override
            public void onSuccess(BaseResponse<TeamHonorEntity> t, boolean isCache) {
                TeamHonorEntity entity = t.getData(TeamHonorEntity.class);
                TeamInfoPresenter.this.mLoadingView.setCurState(6);
                TeamInfoPresenter.this.mView.onRefreshView(entity);
            }
        });
    }


    @Override
    protected void release() {

    }
}
