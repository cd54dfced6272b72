package com.king.common.fast.net;

import android.text.TextUtils;

import com.king.common.fast.net.gson.MGson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs fast-stack requests on the io scheduler and answers on the main thread.
 */
public final class ApiService {

    private static final int SUCCESS_CODE = 200;

    private ApiService() {
    }

    /**
     * Parses each answer's data into clazz as its entity (String.class keeps the text; empty data
     * gives null). An answer with another code than 200 fails with an ApiServiceException carrying
     * the server's code and message, unless the server flagged it for a toast or a window:
     * ApiBaseSubscribe shows that message and still passes the answer on.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<ApiBaseResponse<T>> wrap(Observable<? extends ApiBaseResponse> source, Class<T> clazz) {
        return source
                .map(response -> {
                    if (response.getCode() != SUCCESS_CODE && response.getToast() != 1 && response.getWindow() != 1) {
                        throw new ApiServiceException(response.getCode(), response.getMsg());
                    }
                    ApiBaseResponse<T> result = (ApiBaseResponse<T>) response;
                    result.setEntity(parse(response.getData(), clazz));
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String data, Class<T> clazz) {
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            return null;
        }
        if (clazz == String.class) {
            return (T) data;
        }
        return MGson.newGson().fromJson(data, clazz);
    }
}
