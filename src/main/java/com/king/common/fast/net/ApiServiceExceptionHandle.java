package com.king.common.fast.net;

import android.app.Activity;
import android.content.Intent;

import com.king.common.net.interior.ExceptionHandle;

/**
 * Turns any failure of a fast-stack request into an ApiServiceException.
 */
public class ApiServiceExceptionHandle {

    /**
     * A server refusal passes unchanged; other failures get the code and message of
     * ExceptionHandle. When needLogin is set and the server answered 401 (not logged in), the
     * login screen opens.
     */
    public static ApiServiceException handleException(Activity activity, Throwable throwable, boolean needLogin) {
        if (throwable instanceof ApiServiceException) {
            return (ApiServiceException) throwable;
        }
        ExceptionHandle.RespondThrowable respond = ExceptionHandle.handleException(throwable);
        if (needLogin && respond.code == ExceptionHandle.UNAUTHORIZED && activity != null) {
            activity.startActivity(new Intent("qian.login"));
        }
        return new ApiServiceException(respond.code, respond.message);
    }
}
