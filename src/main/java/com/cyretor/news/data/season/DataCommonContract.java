/*
 * Pairs a view that receives a loaded stats menu with a presenter that adds nothing to the base
 * load contract.
 */
package com.cyretor.news.data.season;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.StatsMenuEntity;

public class DataCommonContract {
     interface View extends BaseLoadContract.View{
        void onRefreshView(StatsMenuEntity entities);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
