/*
 * Loads one team's roster and sets the state shown by the shared loading view. requestData asks
 * NewsRequestBusiness for the team's players by mTeamID. The subscriber parses the JSON reply into
 * a TeamPlayerEntity and hands it to the view only when at least one group has players. Otherwise
 * it sets the loading view to the same state used for a 201 error code.
 */
package com.cyretor.news.team.player;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.TeamPlayerEntity;

public class TeamPlayerPresenter extends BaseLoadPresenter<TeamPlayerContract.View> implements TeamPlayerContract.Presenter {

    NewsRequestBusiness mRequestBusiness;

    String mTeamID;
    public TeamPlayerPresenter(Activity activity, @NonNull TeamPlayerContract.View view ,String teamId) {
        super(activity, view);
        mTeamID = teamId;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void release() {

    }

    @Override
    protected void requestData() {
        mRequestBusiness.getTeamPlayer(mTeamID, new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Error code 201 is treated like an empty result (state 7); every other failure
                // sets state 2.
                if(e.code == 201){
                    mLoadingView.setCurState(7);
                }else{
                    mLoadingView.setCurState(2);
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean cache) {
                final TeamPlayerEntity resEntity = new TeamPlayerEntity(response.getDataJson());
                if (resEntity.data.size() == 0) {
                    mLoadingView.setCurState(7);
                } else {
                    // For example, groups of sizes 0 and 3 set the flag and show the list, while
                    // groups of sizes 0 and 0 fall to state 7, like an empty data list.
                    boolean hasPlayerList = false;
                    for (TeamPlayerEntity.PlayerDataEntity playerDataEntity : resEntity.data) {
                        if (playerDataEntity.player_list != null && playerDataEntity.player_list.size() > 0) {
                            hasPlayerList = true;
                        }
                    }
                    if (hasPlayerList) {
                        mLoadingView.setCurState(6);
                        mView.onRefreshView(resEntity);
                    } else {
                        mLoadingView.setCurState(7);
                    }
                }
            }
        });
    }
}
