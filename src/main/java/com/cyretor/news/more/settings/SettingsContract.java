/*
 * Defines the interfaces through which the settings screen and its presenter talk. The view shows
 * and hides loading, handles a finished logout and shows update info, while the presenter logs out
 * and checks for updates.
 */
package com.cyretor.news.more.settings;

import com.king.common.base.ui.BasePresenter;
import com.king.common.base.ui.BaseView;
import com.cyretor.news.net.entity.UpdateEntity;

/**
 * 设置契约
 */
public class SettingsContract {

    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void cannelLoadingDialog();

        void refreshLoginOut();

        //检查版本更新
        void setUpdateDotVisible(UpdateEntity mUpdateEntity);
    }

    interface Presenter extends BasePresenter {

        //退出登录
        void loginOut();

        //检查是否需要更新
        void requestUpdate();
    }
}
