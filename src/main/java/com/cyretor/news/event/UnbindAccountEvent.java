package com.cyretor.news.event;

/**
 * An account binding is to be undone: type is "phone", "wechat" or "qq"; only the phone event carries the number.
 */
public class UnbindAccountEvent {
    private String type;
    private String phone;

    public UnbindAccountEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
