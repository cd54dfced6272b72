package com.cyretor.news.data.table;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.SeasonTableBSEntity;

/**
 * Contract for the group standings of a cup competition.
 */
public class DataTableBSContract {
    /**
     * Receives every group's table at once; this list is not paged.
     */
    interface View extends BaseLoadContract.View {
        void onRefreshView(SeasonTableBSEntity data);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
