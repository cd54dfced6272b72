package com.cyretor.news.match.follow;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MatchFollowEntity;

/**
 * Contract between the followed-match list and its presenter.
 */
public class MatchFollowContract {

    interface View extends BaseLoadContract.View {
        /**
         * Receives the first page, with its page number already set to 1.
         */
        void onRefreshView(MatchFollowEntity result);

        /**
         * Signals that a refresh has ended, so the pull-to-refresh spinner stops.
         */
        void onRefreshFinish();
    }

    interface Presenter extends BaseLoadContract.Presenter {
    }
}
