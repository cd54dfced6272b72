package com.cyretor.news.data.team;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.StatsTeamEntity;

/**
 * Contract for one team statistics table.
 */
public class DataTeamContract {
    /**
     * Receives the first page of team statistics.
     */
    interface View extends BaseLoadContract.View {
        void onRefreshView(StatsTeamEntity data);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
