package com.cyretor.news.net.entity;

/**
 * Holds four unread counters behind getters and setters, each starting at 0 until it is set.
 */
public class MsgUnReadEntity {
    private int msg_un_read =0;
    private int comment_un_read =0;
    private int zan_un_read =0;
    /**
     * Set on its own through setAll_un_read; nothing here sums the other three counters into it.
     */
    private int all_un_read =0;
    public void setMsg_un_read(int msg_un_read) {
        this.msg_un_read=msg_un_read;
    }
    public int getMsg_un_read() {
        return this.msg_un_read;
    }
    public void setComment_un_read(int comment_un_read) {
        this.comment_un_read=comment_un_read;
    }
    public int getComment_un_read() {
        return this.comment_un_read;
    }
    public void setZan_un_read(int zan_un_read) {
        this.zan_un_read=zan_un_read;
    }
    public int getZan_un_read() {
        return this.zan_un_read;
    }
    public void setAll_un_read(int all_un_read) {
        this.all_un_read=all_un_read;
    }
    public int getAll_un_read() {
        return this.all_un_read;
    }

}
