package com.cyretor.news.event;

/**
 * A phone number was bound; value is the number, msg the server's message.
 */
public class BindMobileSuccessEvent {
    private String value;
    private String msg;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
