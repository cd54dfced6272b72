package com.cyretor.news.event;

/**
 * The coin balance changed.
 */
public class RedMoneyChangedEvent {
}
