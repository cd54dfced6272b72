/*
 * Groups match items into three lists, now, finish and next. Each list is null until set, and the
 * setters keep the caller's list object itself, so later changes to that list show through the
 * getters.
 */
package com.cyretor.news.main.match.entity.bb;

import java.util.List;

public class BBNewMatchListEntity {


    private List<BBNewMatchItemBean> now;
    private List<BBNewMatchItemBean> finish;

    private List<BBNewMatchItemBean> next;

    public List<BBNewMatchItemBean> getNow() {
        return now;
    }

    public void setNow(List<BBNewMatchItemBean> now) {
        this.now = now;
    }

    public List<BBNewMatchItemBean> getFinish() {
        return finish;
    }

    public void setFinish(List<BBNewMatchItemBean> finish) {
        this.finish = finish;
    }

    public List<BBNewMatchItemBean> getNext() {
        return next;
    }

    public void setNext(List<BBNewMatchItemBean> next) {
        this.next = next;
    }
}
