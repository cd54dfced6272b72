/*
 * Base RxJava observer for API calls. It checks ApiBaseResponse results for toast or window flags
 * before handing them to subclasses, and it sends errors through ApiServiceExceptionHandle.
 * Subclasses implement onSuccess and the ApiServiceException overload of onError. The activity
 * given at construction is used for the message dialog and for error handling.
 */
package com.king.common.fast.net;

import android.app.Activity;
import android.app.Dialog;

import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiBaseSubscribe<T> implements Observer<T> {

    Activity mActivity;
    /**
     * Defaults to true for the constructors that do not take it, and is passed on to the error
     * handler.
     */
    boolean mNeedLogin = true;

    public ApiBaseSubscribe(Activity activity, boolean needLogin) {
        mActivity = activity;
        mNeedLogin = needLogin;
    }

    public ApiBaseSubscribe(Activity activity) {
        mActivity = activity;
    }

    public ApiBaseSubscribe() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T apiBaseResponse) {
        boolean hasErr = false;
        if (apiBaseResponse instanceof ApiBaseResponse) {
            ApiBaseResponse baseResponse = (ApiBaseResponse) apiBaseResponse;
            // A toast flag wins over a window flag, so toast=1 with window=1 shows only the toast.
            // The window dialog is skipped when no activity was given or the activity is
            // finishing, and hasErr then stays false.
            if (baseResponse.getToast() == 1) {
                ToastUtil.showToast(baseResponse.getMsg());
                hasErr = true;
            } else if (baseResponse.getWindow() == 1 && mActivity != null && !mActivity.isFinishing()) {
                new CommonDialog(mActivity).setSimply(true).setContent(((ApiBaseResponse) apiBaseResponse).getMsg()).setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                    @Override
                    public void onClickSubmit(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                hasErr = true;
            }
        }
        // Runs for every item, flagged or not; hasErr tells the subclass that a message was
        // already shown.
        onSuccess(apiBaseResponse, hasErr);
    }

    protected abstract void onSuccess(T response, boolean hasErr);

    @Override
    public void onError(Throwable throwable) {
        ApiServiceException apiServiceException = ApiServiceExceptionHandle.handleException(mActivity, throwable, mNeedLogin);
        onError(apiServiceException);
    }

    protected abstract void onError(ApiServiceException apiServiceException);

    @Override
    public void onComplete() {
    }

}
