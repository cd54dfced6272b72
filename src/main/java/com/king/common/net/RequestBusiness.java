/*
 * Builds OkHttp requests from a ProtocolWrapper and runs them on one shared client. post and
 * upload differ only in how the body is encoded. Both then go through request() for the address
 * and headers, send() for threading, and execute() for the status, JSON and server-code checks,
 * whose exceptions become the subscriber's onError. download streams its body to a file on its own
 * Observable and keeps the last started Call in a field so cancelDownload can stop it.
 */
package com.king.common.net;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.king.common.fast.net.convert.CustomGsonConverterFactory;
import com.king.common.fast.net.gson.MGson;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.net.interior.ProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;

/**
 * Sends the requests of the classic stack with OkHttp on the io scheduler. post and upload send
 * to getBaseUrl() + getUrl() with the protocol's headers, read the JSON answer
 * {"code", "message", "data", ...} into a BaseResponse and hand it to the subscriber on the main
 * thread; an answer whose code is not 200 reaches the subscriber's onError with the server's code
 * and message.
 */
public class RequestBusiness {

    /**
     * An application-level code read from the JSON answer in execute(), not the HTTP status.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * Static, so every instance, request and download shares one connection pool and these
     * timeouts: 15s to connect and 30s for each read or write.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Built once for the raw BaseResponse type, with an empty annotation array and no Retrofit
     * instance passed to the factory.
     */
    private static final Converter<ResponseBody, ?> CONVERTER = CustomGsonConverterFactory.create(MGson.newGson())
            .responseBodyConverter(BaseResponse.class, new Annotation[0], null);

    /**
     * Holds only the most recent download's call. Starting another download replaces it, so
     * cancelDownload stops only the latest one.
     */
    private Call mDownloadCall;

    /**
     * The client all requests share.
     */
    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /**
     * A form-encoded POST of the parameters; null values are left out.
     */
    public <T> void post(ProtocolWrapper protocol, BaseSubscriber<T> subscriber) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : protocol.getParams().entrySet()) {
            // Values become text through String.valueOf, so an Integer 3 is sent as "3". A null
            // value drops the key instead of sending the text "null".
            if (entry.getValue() != null) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(request(protocol, body.build()), subscriber);
    }

    /**
     * A multipart POST: the parameters as form fields, then every file as a part named by its key
     * (e.g. "image[]").
     */
    public <T> void upload(ProtocolWrapper protocol, BaseSubscriber<T> subscriber) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : protocol.getParams().entrySet()) {
            if (entry.getValue() != null) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        for (Map.Entry<String, List<File>> entry : protocol.getFileMap().entrySet()) {
            // Each file in a key's list becomes its own part under that key, so three files under
            // "image[]" send three parts with that name. All parts use the generic binary media
            // type, whatever the file holds.
            for (File file : entry.getValue()) {
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        send(request(protocol, body.build()), subscriber);
    }

    private Request request(ProtocolWrapper protocol, RequestBody body) {
        Request.Builder builder = new Request.Builder()
                .url(protocol.getBaseUrl() + protocol.getUrl())
                .post(body);
        for (Map.Entry<String, String> header : protocol.getHeaders().entrySet()) {
            // header() replaces any earlier value under the same name, and a null value is sent as
            // an empty header rather than being passed to the builder.
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private <T> void send(Request request, BaseSubscriber<T> subscriber) {
        // Runs lazily on subscription on an io thread and delivers on the main thread; anything
        // execute() throws arrives as onError. The cast is unchecked: the value handed on is
        // always the BaseResponse from execute(), whatever T is.
        Observable.fromCallable(() -> (T) execute(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static BaseResponse execute(Request request) throws Exception {
        // try-with-resources closes the response, and so its body, on every path, including the
        // throws below.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status is wrapped as HttpException so that ExceptionHandle keeps that
                // status as the code; for example, 401 becomes code 401, which BaseSubscriber
                // compares with UNAUTHORIZED.
                throw new HttpException(retrofit2.Response.error(response.body(), response));
            }
            BaseResponse result = (BaseResponse) CONVERTER.convert(response.body());
            // A null result from the converter is treated as a parse failure, so the subscriber
            // gets PARSE_ERROR instead of a null answer.
            if (result == null) {
                throw new JsonParseException("not a JSON answer: " + request.url());
            }
            // A well-formed answer with another code, for example 500 with some message, is thrown
            // with the server's own code and message, and handleException passes it through
            // unchanged.
            if (result.getCode() != SUCCESS_CODE) {
                throw new ExceptionHandle.RespondThrowable(result.getCode(), result.getMsg());
            }
            return result;
        }
    }

    /**
     * A GET of getUrl() (an absolute address) saved to getSavePath(). The callback hears of the
     * progress (at each whole percent), the saved file and any failure, on the main thread.
     * Disposing the result or cancelDownload() stops the download.
     */
    public Disposable download(Activity activity, ProtocolWrapper protocol, ProgressCallBack callBack) {
        // Unlike post, this is a GET, and the address is getUrl() alone, without the base address.
        Request.Builder builder = new Request.Builder().url(protocol.getUrl());
        for (Map.Entry<String, String> header : protocol.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        Call call = CLIENT.newCall(builder.build());
        mDownloadCall = call;
        File file = new File(protocol.getSavePath());
        // Each emitted array is {total, current} in bytes.
        return Observable.<long[]>create(emitter -> {
            // Disposing cancels the call, which makes the blocking execute or read fail. The catch
            // then finds the emitter disposed and reports nothing.
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new HttpException(retrofit2.Response.error(response.body(), response));
                }
                ResponseBody body = response.body();
                // OkHttp gives -1 here when the server sends no length.
                long total = body.contentLength();
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    long lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        current += read;
                        // With a known length this is the whole percent, so 8192 of 100000 bytes
                        // gives 8. Without one, current itself is used, so every chunk reports.
                        // Emitting only on change limits a known-length download to at most 101
                        // progress events.
                        long percent = total > 0 ? current * 100 / total : current;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            emitter.onNext(new long[]{total, current});
                        }
                    }
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                // Returning skips onComplete, so after an error the callback never receives a
                // file.
                return;
            }
            // Reached only after both streams are closed, so file.length() in onCompleted sees the
            // full written size.
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> callBack.onProgress(progress[0], progress[1]),
                        callBack::onError,
                        () -> callBack.onCompleted(file, file.length()));
    }

    /**
     * Works on the last started call even if it has finished. A running download then fails inside
     * its read, and because its subscription is still live, the failure reaches callBack.onError.
     */
    public void cancelDownload() {
        if (mDownloadCall != null) {
            mDownloadCall.cancel();
        }
    }
}
