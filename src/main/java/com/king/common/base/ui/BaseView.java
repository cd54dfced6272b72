package com.king.common.base.ui;

/**
 * MVP view that is handed its presenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
