package com.king.common.net.interior;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a classic-stack request. An answer goes to onSuccess, after a message the server
 * flagged for a toast or a window was shown; any failure goes to onError as a RespondThrowable
 * (see ExceptionHandle). RequestBusiness calls both on the main thread.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    // Private, so that anonymous subclasses still see the fields of the class they are written in.
    private Activity mActivity;
    private boolean mNeedLogin = true;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Activity activity) {
        mActivity = activity;
    }

    /**
     * needLogin false keeps the login screen closed when the server answers 401.
     */
    public BaseSubscriber(Activity activity, boolean needLogin) {
        mActivity = activity;
        mNeedLogin = needLogin;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) t;
            if (response.getToast() == 1) {
                ToastUtil.showToast(response.getMsg());
            } else if (response.getWindow() == 1 && mActivity != null && !mActivity.isFinishing()) {
                new CommonDialog(mActivity).setSimply(true).setContent(response.getMsg()).setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                    @Override
                    public void onClickSubmit(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
        onSuccess(t, false);
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.RespondThrowable respond = ExceptionHandle.handleException(e);
        if (mNeedLogin && respond.code == ExceptionHandle.UNAUTHORIZED && mActivity != null) {
            mActivity.startActivity(new Intent("qian.login"));
        }
        onError(respond);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ExceptionHandle.RespondThrowable e);

    public abstract void onSuccess(T response, boolean fromCache);
}
