package com.cyretor.news.event;

/**
 * The user has logged in.
 */
public class LoginNotifyEvent {
}
