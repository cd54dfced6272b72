/*
 * Groups untyped match entry lists into now, finish and next buckets, where each element is itself
 * a list of Objects. A bucket reads as null until it is set, and the setters keep the caller's
 * lists by reference.
 */
package com.cyretor.news.main.match.entity;

import java.util.List;

public class NewMatchListArrayEntity {

    private List<NewMatchItemArrayEntity> now;
    private List<NewMatchItemArrayEntity> finish;
    private List<NewMatchItemArrayEntity> next;

    public List<NewMatchItemArrayEntity> getNow() {
        return now;
    }

    public void setNow(List<NewMatchItemArrayEntity> now) {
        this.now = now;
    }

    public List<NewMatchItemArrayEntity> getFinish() {
        return finish;
    }

    public void setFinish(List<NewMatchItemArrayEntity> finish) {
        this.finish = finish;
    }

    public List<NewMatchItemArrayEntity> getNext() {
        return next;
    }

    public void setNext(List<NewMatchItemArrayEntity> next) {
        this.next = next;
    }
}
