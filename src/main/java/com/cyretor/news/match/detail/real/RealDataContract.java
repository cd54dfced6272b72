/*
 * Declares a view and presenter contract in which the view renders one MatchRealEntitiy.
 */
package com.cyretor.news.match.detail.real;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MatchRealEntitiy;

public class RealDataContract {
    interface View extends BaseLoadContract.View {
        void onRefreshView(MatchRealEntitiy matchRealEntitiy);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
