package com.cyretor.news.event;

/**
 * A page of the older match list has its data.
 */
public class MatchHasData {
}
