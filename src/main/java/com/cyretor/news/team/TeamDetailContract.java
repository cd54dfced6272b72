/*
 * Defines the calls between the team detail screen and its presenter: loading and follow results
 * go to the view, and follow changes go to the presenter.
 */
package com.cyretor.news.team;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.TeamDetailEntity;

public class TeamDetailContract {

    interface View extends BaseLoadContract.View {
        void onRefreshView(TeamDetailEntity entity);
        void showLoadingDialog();
        void cannelLoadingDialog();
        void onRefreshView();
    }

    interface Presenter extends BaseLoadContract.Presenter {
        /**
         * The activity passes 1 to follow and 0 to unfollow as team_detail.
         */
        void setStoreFollow(String team_id, int team_detail);
    }

}
