package com.cyretor.news.event;

/**
 * Something was read in the message centre; its unread counts reload.
 */
public class MyMessageNotifyEvent {
    private boolean refresh;

    public MyMessageNotifyEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
