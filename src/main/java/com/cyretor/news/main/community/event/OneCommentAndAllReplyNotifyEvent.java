package com.cyretor.news.main.community.event;

/**
 * Sent by the all-replies page: either one reply was removed, or the comment now has allReplyNum
 * replies in all.
 */
public class OneCommentAndAllReplyNotifyEvent {
    private boolean replyRemoveNotify;
    private int allReplyNum;

    public OneCommentAndAllReplyNotifyEvent(boolean replyRemoveNotify, int allReplyNum) {
        this.replyRemoveNotify = replyRemoveNotify;
        this.allReplyNum = allReplyNum;
    }

    public boolean isReplyRemoveNotify() {
        return replyRemoveNotify;
    }

    public int getAllReplyNum() {
        return allReplyNum;
    }
}
