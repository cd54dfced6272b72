package com.cyretor.news.event;

/**
 * A match was followed or unfollowed; the lists update its bell.
 */
public class MatchFollowNotifyEvent {
    private int matchId;
    private boolean follow;

    public MatchFollowNotifyEvent(int matchId, boolean follow) {
        this.matchId = matchId;
        this.follow = follow;
    }

    public int getMatchId() {
        return matchId;
    }

    public boolean isFollow() {
        return follow;
    }
}
