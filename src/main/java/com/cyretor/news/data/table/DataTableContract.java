package com.cyretor.news.data.table;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.SeasonTableEntity;

/**
 * Contract for the league standings table.
 */
public class DataTableContract {
    /**
     * Receives the first page of standings rows and the promotion areas.
     */
    interface View extends BaseLoadContract.View {
        void onRefreshView(SeasonTableEntity data);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
