package com.cyretor.news.main.community.beans;

/**
 * One row of a comment list: a comment under a post, or a reply under a comment.
 */
public class ReplyItemBean {
    /**
     * The comment's or reply's id.
     */
    private int pc_id;
    private int user_id;
    private String user_nickname;
    private String user_avatar;
    /**
     * The user replied to, for a reply to a reply; empty otherwise.
     */
    private String to_user_nickname;
    private String content;
    private String time;
    /**
     * Replies under this comment (comments of a post only).
     */
    private int reply_num;

    public int getPc_id() {
        return pc_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getReply_num() {
        return reply_num;
    }
}
