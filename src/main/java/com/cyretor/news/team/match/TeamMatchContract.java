package com.cyretor.news.team.match;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.TeamMatchEntity;

/**
 * Holds the view and presenter contracts for the team schedule screen.
 */
public class TeamMatchContract {

    interface View extends BaseLoadContract.View {

        /**
         * Called only when the team has at least one month of matches.
         */
        void onRefreshView(TeamMatchEntity entity);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
