/*
 * Contract between the home-team screen and HomeTeamPresenter: the view shows the team list,
 * tracks the selected position and moves on after a save, and the presenter saves one home team by
 * id.
 */
package com.cyretor.news.user.home;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.FollowTeamEntity;

public class HomeTeamContract {
    interface View extends BaseLoadContract.View{
        void onRefreshView(FollowTeamEntity mEntity);
        void onSelectPostion(int posttion);
        void onNext();
        void showLoadingDialog();
        void cannelLoadingDialog();
    }
    interface Presenter extends BaseLoadContract.Presenter{
        void setHomeTeam(String team_id);
    }
}
