/*
 * Load lifecycle callbacks: start, success, and failure with optional message.
 */
package com.king.common.base.ui;

public interface IBaseView {

    void onStartLoad();

    void onLoadSuccess();

    void onLoadError();

    void onLoadError(String str);
}
