package com.king.common.base.ui;

import android.view.View;
import android.view.ViewGroup;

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
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            params.height = StatusBarUtil.getStatusBarHeight(mContext);
            bar.setLayoutParams(params);
        }
        if (mActivity != null) {
            StatusBarUtil.setWindowLightStatusBar(mActivity, statusBarLight());
        }
    }
}
