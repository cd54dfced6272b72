/*
 * Declares both sides of the match detail screen: the view receives the tab menu with the match
 * detail, or a load error, and the presenter can request the match detail.
 */
package com.cyretor.news.match.detail;

import com.king.common.base.ui.load.BaseLoadContract;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;

public class MatchDetailContract {

    interface View extends BaseLoadContract.View {

        void onRefreshView(MatchTabEntity matchTabEntity, NewMatchDetailEntity entity);

        void onLoadError(ExceptionHandle.RespondThrowable throwable);
    }

    interface Presenter extends BaseLoadContract.Presenter {
        void requestMatchData();
    }
}
