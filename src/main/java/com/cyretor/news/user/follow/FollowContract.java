/*
 * Contract between the follow screen and FollowPresenter: the view shows the loaded
 * FollowHomeEntity and a loading dialog, and the presenter sends home-team, push and follow
 * changes for a team id and position.
 */
package com.cyretor.news.user.follow;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.FollowHomeEntity;

public class FollowContract {
    interface View extends BaseLoadContract.View{
        void onRefreshView(FollowHomeEntity mEntity);
        void showLoadingDialog();
        void cannelLoadingDialog();
        void onRefreshView();

    }
    interface Presenter extends BaseLoadContract.Presenter{
        void setHomeTeam(String team_id,int pos);
        void setPush(String team_id, int pos,FollowPresenter.OnRequestCallback callback);
        void setStoreFollow(String team_id, int pos);

    }
}
