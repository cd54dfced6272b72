package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * One page of followed matches as the server sends it: the paging numbers and each match as an
 * untyped array, which EntityUtil or BBEntityUtil turns into beans.
 */
public class FollowMatchListArrayEntity {

    private int current_page;
    private List<NewMatchItemArrayEntity> data;
    private int from;
    private int last_page;
    private int per_page;
    private int to;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<NewMatchItemArrayEntity> getData() {
        return data;
    }

    public int getFrom() {
        return from;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTo() {
        return to;
    }

    public int getTotal() {
        return total;
    }
}
