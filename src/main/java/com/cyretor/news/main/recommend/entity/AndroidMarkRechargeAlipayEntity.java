package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

/**
 * Answer of the Alipay recharge order: the signed order string the server built.
 */
public class AndroidMarkRechargeAlipayEntity implements UnProguard {

    private String sign;

    public String getSign() {
        return sign;
    }
}
