package com.cyretor.news.data.match;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.CompetitionStageEntity;
import com.cyretor.news.net.entity.StageMatchEntity;

/**
 * Contract between the league round/match screen and its presenter.
 */
public class DataMatchContract {

    interface View extends BaseLoadContract.View {

        /**
         * Receives the stage and round structure for the season.
         */
        void onRefreshRound(CompetitionStageEntity entity);

        /**
         * Receives the matches of one round.
         */
        void onRefreshView(StageMatchEntity data);
    }

    interface Presenter extends BaseLoadContract.Presenter {

        /**
         * Loads the matches for the given stage and round.
         */
        void requestMatch(int stageId, int roundId);
    }
}
