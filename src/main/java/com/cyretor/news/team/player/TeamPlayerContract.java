/*
 * Declares the interfaces that link the team-player screen's view, which receives loaded
 * TeamPlayerEntity data, and its presenter.
 */
package com.cyretor.news.team.player;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.TeamPlayerEntity;

public class TeamPlayerContract {

    interface View extends BaseLoadContract.View {

        void onRefreshView(TeamPlayerEntity entity);

    }

    interface Presenter extends BaseLoadContract.Presenter {

    }

}
