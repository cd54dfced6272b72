/*
 * Declares the view callback and presenter request used between the message-detail screen and its
 * presenter.
 */
package com.cyretor.news.myMessage.messageDetail;

import com.king.common.base.ui.IBaseView;

public class MessageDetailContract {
    interface View extends IBaseView {
        void getMsgWithUserError();
    }

    interface Presenter {
        void getMsgWithUser(int userId, int page, boolean loadStatus);
    }
}
