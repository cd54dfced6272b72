/*
 * Presenter contract: attach an IBaseView, later detach it.
 */
package com.king.common.base.ui;

public interface IBasePresenter<T extends IBaseView> {

    void attachView(T mView);

    void detachView();

}
