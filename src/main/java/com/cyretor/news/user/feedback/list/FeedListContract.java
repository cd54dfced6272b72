/*
 * Declares the view and presenter roles for the feedback list screen.
 */
package com.cyretor.news.user.feedback.list;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.FeedListEntity;

public class FeedListContract {
    interface View extends BaseLoadContract.View {
        void onRefreshView(FeedListEntity result);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }
}
