package com.cyretor.news.event;

/**
 * The region filter of the older match list changed.
 */
public class FilterEvent {
}
