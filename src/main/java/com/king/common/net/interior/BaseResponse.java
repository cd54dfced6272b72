package com.king.common.net.interior;

import android.text.TextUtils;

import com.king.common.fast.net.gson.MGson;

/**
 * Server answer of the classic stack: code, message, the toast/window display flags, and data kept
 * as raw JSON text until getData(Class) parses it (once per answer and class).
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private String data;
    private int toast;
    private int window;
    /**
     * The object getData last parsed, so that every reader of the answer sees the same one (a
     * business layer may change it, e.g. filter a list, before handing the answer on).
     */
    private transient Object parsed;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(String data) {
        this.data = data;
        parsed = null;
    }

    public String getDataJson() {
        return data;
    }

    /**
     * The data parsed into clazz (String.class gives the text); null when there is no data.
     */
    @SuppressWarnings("unchecked")
    public T getData(Class<T> clazz) {
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            return null;
        }
        if (clazz == String.class) {
            return (T) data;
        }
        if (!clazz.isInstance(parsed)) {
            parsed = MGson.newGson().fromJson(data, clazz);
        }
        return (T) parsed;
    }

    public int getToast() {
        return toast;
    }

    public void setToast(int toast) {
        this.toast = toast;
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }
}
