package com.king.common.fast.net;

/**
 * Server answer of the fast stack: code, message, the toast/window display flags, data as raw
 * JSON text, and entity, the data parsed by ApiService.wrap.
 */
public class ApiBaseResponse<T> {

    private int code;
    private int toast;
    private int window;
    private String msg;
    private String data;
    private T entity;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }
}
