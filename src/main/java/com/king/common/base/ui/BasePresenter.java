package com.king.common.base.ui;

/**
 * MVP presenter whose work begins with start().
 */
public interface BasePresenter {

    void start();
}
