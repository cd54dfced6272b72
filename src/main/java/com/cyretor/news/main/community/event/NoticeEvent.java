package com.cyretor.news.main.community.event;

/**
 * Comments, likes or messages were read or arrived: unread marks and badges refresh.
 */
public class NoticeEvent {
}
