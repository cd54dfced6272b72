/*
 * Pairs the splash view and presenter interfaces: the presenter runs token refresh and tab
 * requests and reports back through onNext or onError.
 */
package com.cyretor.news.splash;

import com.king.common.base.ui.BasePresenter;
import com.king.common.base.ui.BaseView;

public class SplashContract {
    interface View extends BaseView<Presenter> {

        void onNext();

        void onError();
    }

    interface Presenter extends BasePresenter {

        void refreshToken();
        /**
         * 获取tab
         */
        void getTab();
        /**
         * 请求比赛tab
         */
        void matchListTab();
    }
}
