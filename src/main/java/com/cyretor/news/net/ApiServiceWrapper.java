package com.cyretor.news.net;

import android.content.Context;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiService;
import com.king.common.utils.LogUtil;

import io.reactivex.Observable;

/**
 * The app's entry to the fast network stack: results arrive on the main thread as ApiService gives them.
 */
public final class ApiServiceWrapper {

    private static final String TAG = "ApiServiceWrapper";

    private ApiServiceWrapper() {
    }

    public static <T> Observable<ApiBaseResponse<T>> wrap(Observable<? extends ApiBaseResponse> apiCall, Class<T> cls) {
        return ApiService.wrap(apiCall, cls);
    }

    /**
     * Records an error the app met outside a request's own callbacks. The context may be null.
     */
    public static void errorLog(Context context, String msg) {
        LogUtil.e(TAG, msg);
    }
}
