package com.cyretor.news.event;

/**
 * The season of a competition changed in the data tab.
 */
public class SeasonEvent {
    public String competition_id;

    public SeasonEvent(String competition_id) {
        this.competition_id = competition_id;
    }
}
