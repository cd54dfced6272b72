/*
 * Pairs the presenter and view interfaces for the notice list screen on top of the base load
 * contract, adding only the view's refresh callback.
 */
package com.cyretor.news.user.notice;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.NoticeListEntity;

public class NoticeListContract {

    /**
     * Presenter层
     */
    interface Presenter extends BaseLoadContract.Presenter {

    }

    /**
     * View层
     */
    interface View extends BaseLoadContract.View {

        /**
         * Called by the presenter only with a non-empty notice list.
         */
        void onRefreshView(NoticeListEntity noticeListEntity);

    }
}
