/*
 * Wraps one page of expert plan rows in a single data list. Each DataBean joins the expert (id,
 * avatar, nickname, follow flag, tags), the plan (goods id, titles, lottery, price) and its match
 * (id, event, title, time). Only is_fans has a setter, so a follow change can be written into the
 * row without reloading the page. Strings and lists left unfilled stay null, and ints stay 0.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One page of an expert plan list (gain / hit / combo / free, football or basketball, and the
 * followed experts' plans).
 */
public class RecommendBean implements UnProguard {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One plan row. is_free and is_refund are 1 when set; price is the display text.
     */
    public static class DataBean {
        private int user_id;
        private String user_avatar;
        private String user_nickname;
        private int is_fans;
        private List<TagBean> tags;
        private String order_title;
        private String order_text;
        /**
         * Identifies the plan, while user_id and match_id identify the expert and the match; all
         * three are plain ints and read 0 when absent.
         */
        private int plan_goods_id;
        private String plan_title;
        private String lottery;
        private int match_id;
        private String match_event;
        private String match_title;
        private String match_time;
        private int is_free;
        private int is_refund;
        /**
         * Display text rather than a number, so it can't be compared or summed without parsing.
         */
        private String price;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getIs_fans() {
            return is_fans;
        }

        public void setIs_fans(int is_fans) {
            this.is_fans = is_fans;
        }

        public List<TagBean> getTags() {
            return tags;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getOrder_text() {
            return order_text;
        }

        public int getPlan_goods_id() {
            return plan_goods_id;
        }

        public String getPlan_title() {
            return plan_title;
        }

        public String getLottery() {
            return lottery;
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

        public String getMatch_time() {
            return match_time;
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

        /**
         * An expert tag: the type picks the slot (speciality / winning streak / record), the
         * text is shown.
         */
        public static class TagBean {
            /**
             * Chooses the slot the text goes into; this class gives no meaning to other values.
             */
            private int type;
            private String text;

            public int getType() {
                return type;
            }

            public String getText() {
                return text;
            }
        }
    }
}
