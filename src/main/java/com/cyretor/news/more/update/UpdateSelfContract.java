/*
 * Pairs the update screen's view and presenter interfaces: the presenter pulls update data from
 * the view and tells it to hide, show or close the prompt.
 */
package com.cyretor.news.more.update;

import com.king.common.base.ui.BasePresenter;
import com.king.common.base.ui.BaseView;
import com.cyretor.news.net.entity.UpdateEntity;

class UpdateSelfContract {

    interface View extends BaseView<Presenter>{
        UpdateEntity getUpdateEntity();
        void finishActivity();
        void showDialogLayout(boolean show);
    }

    interface Presenter extends BasePresenter{
        void showDownloadDialog();
        void release();
    }

}
