package com.cyretor.news.event;

/**
 * The user has logged out.
 */
public class LogoutNotifyEvent {
}
