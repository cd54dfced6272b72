package com.cyretor.news.event;

/**
 * Shows or hides the unread dot of the followed-matches tab.
 */
public class MatchFollowTagNotifyEvent {
    private boolean visible;

    public MatchFollowTagNotifyEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
