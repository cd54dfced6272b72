package com.cyretor.news.event;

/**
 * The plans tab switched the ball type.
 */
public class RecommendBallTypeNotifyEvent {
}
