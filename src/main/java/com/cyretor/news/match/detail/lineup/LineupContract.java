package com.cyretor.news.match.detail.lineup;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MatchLineupEntity;

/**
 * Pairs LineupFragment with LineupPresenter for the lineup screen.
 */
public class LineupContract {

    /**
     * Called with every lineup that has a starting or a bench formation.
     */
    interface View extends BaseLoadContract.View {
        void onRefreshView(MatchLineupEntity lineupEntity);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
