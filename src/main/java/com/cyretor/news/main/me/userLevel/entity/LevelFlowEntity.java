package com.cyretor.news.main.me.userLevel.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One page of growth-value entries; an empty page is the end of the list.
 */
public class LevelFlowEntity implements UnProguard {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements UnProguard {
        private String title;
        private String created_at;
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }
    }
}
