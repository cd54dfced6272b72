package com.cyretor.news.event;

/**
 * The match tab switched the ball type.
 */
public class MatchBallTypeNotifyEvent {
}
