/*
 * Declares the view and presenter roles for the team info screen; the view receives fetched team
 * honors through onRefreshView.
 */
package com.cyretor.news.team.info;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.TeamHonorEntity;

public class TeamInfoContract {

    interface Presenter extends BaseLoadContract.Presenter{ }

    interface View extends BaseLoadContract.View {
        void onRefreshView(TeamHonorEntity playerEntity);
    }
}
