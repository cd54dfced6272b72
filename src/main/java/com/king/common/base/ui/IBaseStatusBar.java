/*
 * Screen reports a light status bar flag and a status bar view.
 */
package com.king.common.base.ui;

import android.view.View;

public interface IBaseStatusBar {

    boolean statusBarLight();

    /**
     * @return 用户显示状态栏高度
     */
    View statusBarView();

}
