/*
 * An immutable event carrying an expert's user id and whether that user is now followed (true) or
 * unfollowed (false).
 */
package com.cyretor.news.event;

/**
 * An expert was followed or unfollowed.
 */
public class SpecialistFollowNotifyEvent {
    private int userId;
    private boolean follow;

    public SpecialistFollowNotifyEvent(int userId, boolean follow) {
        this.userId = userId;
        this.follow = follow;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return follow;
    }
}
