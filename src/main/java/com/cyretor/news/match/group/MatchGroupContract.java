/*
 * Declares the view and presenter roles for the match date-group screen; the view receives a date
 * list to render.
 */
package com.cyretor.news.match.group;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MatchDateEntity;

public class MatchGroupContract {

    interface View extends BaseLoadContract.View {
        void onRefreshView(MatchDateEntity result);
    }

    interface Presenter extends BaseLoadContract.Presenter {
    }
}
