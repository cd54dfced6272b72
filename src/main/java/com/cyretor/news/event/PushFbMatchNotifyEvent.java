package com.cyretor.news.event;

import com.cyretor.news.net.entity.notification.FbNotificationEntity;

/**
 * A football match push arrived while the app runs; the match tab shows it as a banner.
 */
public class PushFbMatchNotifyEvent {
    private FbNotificationEntity entity;

    public PushFbMatchNotifyEvent(FbNotificationEntity entity) {
        this.entity = entity;
    }

    public FbNotificationEntity getEntity() {
        return entity;
    }
}
