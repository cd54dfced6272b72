/*
 * Pairs the message list view, which receives the first loaded page, with its presenter.
 */
package com.cyretor.news.user.message;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MessageListEntity;

public class MessageListContract {

    interface View extends BaseLoadContract.View {
        void onRefreshView(MessageListEntity entity);
    }

    interface Presenter extends BaseLoadContract.Presenter {

    }

}
