/*
 * Declares the view and presenter roles for a live screen; its view receives a GetMatchLiveEntity
 * through onRefreshView.
 */
package com.cyretor.news.match.detail.live;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.GetMatchLiveEntity;

public class LiveContract {


    interface View extends BaseLoadContract.View {
        void onRefreshView(GetMatchLiveEntity liveEntity);
    }

    interface Presenter extends BaseLoadContract.Presenter {
    }
}
