package com.cyretor.news.event;

/**
 * Posted by MatchParamConst when the ball type changes; the match lists rebuild their pages.
 */
public class BallTypeSwitchEvent {
}
