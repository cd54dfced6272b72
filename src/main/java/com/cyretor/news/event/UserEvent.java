package com.cyretor.news.event;

/**
 * The user changed (0: logged in).
 */
public class UserEvent {
    private int type;

    public UserEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
