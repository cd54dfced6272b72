/*
 * Pairs the login screen's View callbacks with its Presenter requests. The requests cover SMS code
 * sending and checking for phone login, QQ and WeChat login by open id and token, and binding a
 * phone number to a third-party account.
 */
package com.cyretor.news.user.login;

import com.king.common.base.ui.BasePresenter;
import com.king.common.base.ui.BaseView;
import com.cyretor.news.net.entity.UserEntity;

public class LoginContract {
    interface View extends BaseView<Presenter> {
        void onNext(UserEntity entity);

        void onError(String msg);

        void showLoadingDialog();

        void cannelLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void requestSMSCode(String phones);

        void requestCheckCode(String phones, String uuid);

        void onTencentQQLogin(String open_id, String token);

        void onWechatLogin(String open_id, String token);

        void onBindPhone(String openId, String type, String phones, String uuid);
    }
}
