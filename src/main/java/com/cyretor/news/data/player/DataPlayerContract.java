/*
 * Declares the player stats screen's view, which receives a page of player statistics, and its
 * presenter.
 */
package com.cyretor.news.data.player;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.StatsPlayerEntity;

public class DataPlayerContract {
    interface View extends BaseLoadContract.View {
        void onRefreshView(StatsPlayerEntity data);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
