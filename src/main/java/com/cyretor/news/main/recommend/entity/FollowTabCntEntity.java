/*
 * Holds two int counts, plan_user_cnt and plan_goods_cnt, each with a plain getter and setter;
 * both stay zero until set, and no range is checked.
 */
package com.cyretor.news.main.recommend.entity;

public class FollowTabCntEntity {
    private int plan_user_cnt ;
    private int plan_goods_cnt ;

    public int getPlan_user_cnt() {
        return plan_user_cnt;
    }

    public void setPlan_user_cnt(int plan_user_cnt) {
        this.plan_user_cnt = plan_user_cnt;
    }

    public int getPlan_goods_cnt() {
        return plan_goods_cnt;
    }

    public void setPlan_goods_cnt(int plan_goods_cnt) {
        this.plan_goods_cnt = plan_goods_cnt;
    }
}
