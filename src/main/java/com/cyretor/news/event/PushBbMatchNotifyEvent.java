package com.cyretor.news.event;

import com.cyretor.news.net.entity.notification.BbNotifacationEntity;

/**
 * A basketball match push arrived while the app runs; the match tab shows it as a banner.
 */
public class PushBbMatchNotifyEvent {
    private BbNotifacationEntity entity;

    public PushBbMatchNotifyEvent(BbNotifacationEntity entity) {
        this.entity = entity;
    }

    public BbNotifacationEntity getEntity() {
        return entity;
    }
}
