/*
 * Holds a single int count, 0 until set, behind a getter and setter.
 */
package com.cyretor.news.bean;

public class NewsZanEntity {

    private int zan_num;

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }
}
