package com.king.common.base.ui.load;

import android.view.View;

import com.king.common.base.ui.IBaseStatusBar;
import com.king.common.fast.utils.StatusBarUtil;

/**
 * A BaseLoadFragment whose statusBarView() (a view of the success layout) is sized to the status
 * bar and whose statusBarLight() picks the icons, in initSuccessViews() and again each time the
 * fragment is shown.
 */
public abstract class BaseLoadStatusBarFragment<T extends BaseLoadPresenter> extends BaseLoadFragment<T> implements IBaseStatusBar {

    @Override
    protected void initSuccessViews() {
        applyStatusBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            applyStatusBar();
        }
    }

    @Override
    public boolean statusBarLight() {
        return true;
    }

    private void applyStatusBar() {
        View bar = statusBarView();
        if (bar != null) {
            StatusBarUtil.setStatusBarHeight(bar);
        }
        if (mActivity != null) {
            StatusBarUtil.setWindowLightStatusBar(mActivity, statusBarLight());
        }
    }
}
