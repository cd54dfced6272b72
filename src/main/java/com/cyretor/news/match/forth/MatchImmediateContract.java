/*
 * Declares the presenter and view roles for the match list; the view gets the fetched data, then a
 * signal that refreshing ended.
 */
package com.cyretor.news.match.forth;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MatchFollowEntity;

public class MatchImmediateContract {
    interface Presenter extends BaseLoadContract.Presenter{

    }

    interface View extends BaseLoadContract.View{
     void onRefreshView( MatchFollowEntity data);
     void onRefreshFinish();
    }
}
