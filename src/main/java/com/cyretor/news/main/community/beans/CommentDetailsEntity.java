package com.cyretor.news.main.community.beans;

/**
 * One comment on a post, shown above all of its replies.
 */
public class CommentDetailsEntity {
    /**
     * The comment's id.
     */
    private int pc_id;
    private int post_id;
    private int user_id;
    private String user_nickname;
    private String user_avatar;
    private String content;
    private String time;
    /**
     * How many replies the comment has in all.
     */
    private int reply_num;

    public int getPc_id() {
        return pc_id;
    }

    public int getPost_id() {
        return post_id;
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
