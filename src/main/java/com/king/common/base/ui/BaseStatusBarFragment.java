package com.king.common.base.ui;

import android.view.View;

import com.king.common.fast.utils.StatusBarUtil;

/**
 * A BaseFragment whose statusBarView() is sized to the status bar and whose statusBarLight()
 * picks the status bar icons, in setViews() and again each time the fragment is shown.
 */
public abstract class BaseStatusBarFragment extends BaseFragment implements IBaseStatusBar {

    @Override
    protected void setViews() {
        applyStatusBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            applyStatusBar();
        }
    }

    /**
     * Dark icons unless a subclass says otherwise.
     */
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
