/*
 * Holds one page of followed football matches: the paging counters can only be written, and the
 * match list is the only value with a getter, so code fills the page through the setters and reads
 * back just getData.
 */
package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * One page of followed football matches, converted from FollowMatchListArrayEntity.
 */
public class FollowMatchListEntity {

    private int current_page;
    /**
     * setData stores the given list itself, so later changes to that list show through getData.
     */
    private List<NewMatchItemBean> data;
    private int from;
    private int last_page;
    private int per_page;
    private int to;
    private int total;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<NewMatchItemBean> getData() {
        return data;
    }

    public void setData(List<NewMatchItemBean> data) {
        this.data = data;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
