/*
 * Holds one month's coin account as read-only values: the balance and the month's income and
 * expense totals, all as text, plus the entry list in data. Nothing here computes anything, and a
 * field left unfilled stays null, or 0 for inout_type, which then matches neither kind of entry.
 */
package com.cyretor.news.main.me.userLevel.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * The coin flow of one month: balance, the month's income and expense, and its entries.
 */
public class CoinFlowEntity implements UnProguard {

    private String coin;
    private String in_total;
    private String out_total;
    /**
     * Null when the input has no entry list, so check it before iterating.
     */
    private List<DataBean> data;

    public String getCoin() {
        return coin;
    }

    public String getIn_total() {
        return in_total;
    }

    public String getOut_total() {
        return out_total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry; inout_type 1 is income, 2 expense.
     */
    public static class DataBean implements UnProguard {
        private String title;
        private String created_at;
        private int inout_type;
        /**
         * Kept as text, so it must be parsed before any sum.
         */
        private String change_money;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getInout_type() {
            return inout_type;
        }

        public String getChange_money() {
            return change_money;
        }
    }
}
