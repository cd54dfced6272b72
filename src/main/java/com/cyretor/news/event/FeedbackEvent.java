package com.cyretor.news.event;

/**
 * A feedback was sent; the feedback history reloads.
 */
public class FeedbackEvent {
}
