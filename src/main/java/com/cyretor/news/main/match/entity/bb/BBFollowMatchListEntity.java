/*
 * Holds one page of followed basketball matches: the paging counters have setters only, and the
 * match list alone can be read back, so a page is filled through the setters and consumed through
 * getData.
 */
package com.cyretor.news.main.match.entity.bb;

import java.util.List;

/**
 * One page of followed basketball matches, converted from FollowMatchListArrayEntity.
 */
public class BBFollowMatchListEntity {

    private int current_page;
    /**
     * setData keeps the caller's list object, so changes made to it afterwards are visible through
     * getData.
     */
    private List<BBNewMatchItemBean> data;
    private int from;
    private int last_page;
    private int per_page;
    private int to;
    private int total;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<BBNewMatchItemBean> getData() {
        return data;
    }

    public void setData(List<BBNewMatchItemBean> data) {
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
