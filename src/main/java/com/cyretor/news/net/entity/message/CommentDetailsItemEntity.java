/*
 * Holds one page of reply items together with its paging counters: the current and last page
 * numbers, the page size, the first and last entry numbers of the page, the total count, and an
 * extra current_pc_id value. Each field has a plain setter and getter that store or return the
 * value as given, with no range checks, so an int field that was never set reads as zero.
 */
package com.cyretor.news.net.entity.message;

import com.cyretor.news.main.community.beans.ReplyItemBean;

import java.util.List;

/**
 * -------------------------------------------------
 * 类描述：评论
 * -------------------------------------------------
 */
public class CommentDetailsItemEntity {
    private int current_page;

    /**
     * The list passed to setData is kept by reference and getData returns that same list, so a
     * caller that changes it changes this object's contents; it stays null until setData is
     * called.
     */
    private List<ReplyItemBean> data;

    /**
     * 开始条数
     */
    private int from;

    private int last_page;

    /**
     * 每页多少条
     */
    private int per_page;

    /**
     * 结束条数
     */
    private int to;

    /**
     * 总条数
     */
    private int total;

    /**
     * Stored and returned as given; nothing in this class ties it to the paging fields above.
     */
    private int current_pc_id;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getCurrent_page() {
        return this.current_page;
    }

    public void setData(List<ReplyItemBean> data) {
        this.data = data;
    }

    public List<ReplyItemBean> getData() {
        return this.data;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return this.from;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getLast_page() {
        return this.last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getPer_page() {
        return this.per_page;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getTo() {
        return this.to;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCurrent_pc_id(int current_pc_id) {
        this.current_pc_id = current_pc_id;
    }

    public int getCurrent_pc_id() {
        return this.current_pc_id;
    }

}
