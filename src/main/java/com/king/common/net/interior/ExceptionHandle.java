package com.king.common.net.interior;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a RespondThrowable: a server refusal keeps the server's code and
 * message; an HTTP error status becomes that status; a network failure, an unreadable answer and
 * anything else get the codes below, which no server answer uses, with a message for the user.
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    /**
     * HTTP status of a request that needs a logged-in user.
     */
    public static final int UNAUTHORIZED = 401;

    public static RespondThrowable handleException(Throwable e) {
        if (e instanceof RespondThrowable) {
            return (RespondThrowable) e;
        }
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            return new RespondThrowable(e, status, "网络错误(" + status + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new RespondThrowable(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new RespondThrowable(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new RespondThrowable(e, UNKNOWN, "未知错误");
    }

    public static class RespondThrowable extends Exception {

        public int code;

        public String message;

        /**
         * Set once the message was shown, so it is shown only once.
         */
        public boolean isProcessed;

        public RespondThrowable(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }

        public RespondThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
