package com.cyretor.news.event;

/**
 * A setting of the match list changed; the lists reload.
 */
public class NewMatchRefreshEvent {
}
