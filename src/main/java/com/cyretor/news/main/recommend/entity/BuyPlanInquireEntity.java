package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

/**
 * Answer to "may this plan be bought": is_can 1 means the balance covers it; the remark is the
 * text shown in the buy or recharge dialog.
 */
public class BuyPlanInquireEntity implements UnProguard {

    private int is_can;
    private String remark;

    public int getIs_can() {
        return is_can;
    }

    public String getRemark() {
        return remark;
    }
}
