/*
 * Wraps one page of an expert's past plans. Each DataBean holds the plan, its match, the free and
 * refund flags, the price text and the result, given as a status number with its text. All values
 * are read-only. Because sport_id counts anything but 1 as basketball, a row without that field
 * reads as basketball.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One page of an expert's past plans for one sport.
 */
public class RecommendSpecialistPlanHistoryEntity implements UnProguard {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int plan_goods_id;
        private String plan_title;
        /**
         * 1 football, otherwise basketball.
         */
        private int sport_id;
        private int match_id;
        private String match_event;
        private String match_title;
        private String published_at;
        private int is_free;
        private int is_refund;
        private String price;
        /**
         * Result of the plan; 0 with an empty text means not settled yet.
         */
        private int status;
        /**
         * Plain text here, while the bought-plan rows carry the result text as an object with its
         * own type.
         */
        private String status_text;

        public int getPlan_goods_id() {
            return plan_goods_id;
        }

        public String getPlan_title() {
            return plan_title;
        }

        public int getSport_id() {
            return sport_id;
        }

        public int getMatch_id() {
            return match_id;
        }

        public String getMatch_event() {
            return match_event;
        }

        public String getMatch_title() {
            return match_title;
        }

        public String getPublished_at() {
            return published_at;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
