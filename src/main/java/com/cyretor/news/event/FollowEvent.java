package com.cyretor.news.event;

/**
 * The followed teams changed.
 */
public class FollowEvent {
}
