package com.cyretor.news.event;

/**
 * A match's reminder was switched on (is_push 1) or off.
 */
public class RingEvent {
    public String match_id;
    public int is_push;

    public RingEvent(String match_id, int is_push) {
        this.match_id = match_id;
        this.is_push = is_push;
    }
}
