/*
 * Declares the contract between the real-time data screen and its presenter, in which the view
 * receives one real-time entity to render.
 */
package com.cyretor.news.match.detail.real;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.main.match.entity.bb.BBMatchRealTimeEntity;

public class BBRealDataContract {
    interface View extends BaseLoadContract.View {
        void onRefreshView(BBMatchRealTimeEntity entity);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
