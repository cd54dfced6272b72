/*
 * Declares the presenter and view contracts for the data screen; the view receives the loaded
 * season menu through onRefreshView.
 */
package com.cyretor.news.main.data;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.SeasonMenuEntity;

public class DataContract {
    interface Presenter extends BaseLoadContract.Presenter {

    }

    interface View extends BaseLoadContract.View {
        void onRefreshView(SeasonMenuEntity menuEntity);
    }
}
