/*
 * Declares the match list view and presenter roles; the view receives followed-match data and a
 * call when refreshing finishes.
 */
package com.cyretor.news.match.list;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MatchFollowEntity;

public class MatchListContract {

    interface View extends BaseLoadContract.View {
        void onRefreshView(MatchFollowEntity result);
        void onRefreshFinish();
    }

    interface Presenter extends BaseLoadContract.Presenter {
    }
}
