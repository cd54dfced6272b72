/*
 * Declares the view and presenter roles used by BBLivePresenter, whose view receives each
 * non-empty BBTLiveEntity through onRefreshView.
 */
package com.cyretor.news.match.detail.live;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.main.match.entity.bb.BBTLiveEntity;

public class BBLiveContract {


    interface View extends BaseLoadContract.View {
        void onRefreshView(BBTLiveEntity entity);
    }

    interface Presenter extends BaseLoadContract.Presenter {
    }
}
