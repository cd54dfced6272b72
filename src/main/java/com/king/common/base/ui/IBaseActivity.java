package com.king.common.base.ui;

/**
 * Activity twin of IBaseFragment: an OBaseActivity (wait and error dialogs for IBaseView) whose
 * presenter is an IBasePresenter.
 */
public abstract class IBaseActivity<T extends IBasePresenter> extends OBaseActivity<BasePresenter> {

    protected T mPresenter;
}
