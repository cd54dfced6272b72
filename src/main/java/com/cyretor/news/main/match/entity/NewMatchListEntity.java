/*
 * Holds three lists of NewMatchItemBean named now, finish and next. Each getter returns the stored
 * list itself, and a bucket that was never set reads as null.
 */
package com.cyretor.news.main.match.entity;

import java.util.List;

public class NewMatchListEntity {

    private List<NewMatchItemBean> now;
    private List<NewMatchItemBean> finish;
    private List<NewMatchItemBean> next;

    public List<NewMatchItemBean> getNow() {
        return now;
    }

    public void setNow(List<NewMatchItemBean> now) {
        this.now = now;
    }

    public List<NewMatchItemBean> getFinish() {
        return finish;
    }

    public void setFinish(List<NewMatchItemBean> finish) {
        this.finish = finish;
    }

    public List<NewMatchItemBean> getNext() {
        return next;
    }

    public void setNext(List<NewMatchItemBean> next) {
        this.next = next;
    }
}
