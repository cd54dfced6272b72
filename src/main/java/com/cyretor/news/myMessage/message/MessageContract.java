/*
 * Pairs the paged message-list request, whose flag asks for a loading state, with the view's error
 * callback.
 */
package com.cyretor.news.myMessage.message;

import android.app.Activity;

import com.king.common.base.ui.IBaseView;

public class MessageContract {

    interface Presenter {
        void getMsgList(Activity activity, int page, boolean isLoad);

    }

    interface View extends IBaseView {
        void getMsgListError();
    }
}
