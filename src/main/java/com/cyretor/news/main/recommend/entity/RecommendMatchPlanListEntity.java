/*
 * Wraps one page of plans written for a single match. Each DataBean gives the plan's author,
 * posting time, titles, free and refund flags, price text and two separate tag lists. Both lists
 * use the one TagBean type, so a tag's meaning comes from the list that holds it, not from its own
 * fields. No field here can change after it is filled.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One page of the expert plans written for one match.
 */
public class RecommendMatchPlanListEntity implements UnProguard {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Named plan_user_id here, not user_id as in the other list rows, so code shared between
         * those lists must call the right getter.
         */
        private int plan_user_id;
        private String user_avatar;
        private String user_nickname;
        private String created_at;
        private int plan_goods_id;
        private String plan_title;
        private String order_title;
        private String order_text;
        private int is_free;
        private int is_refund;
        private String price;
        /**
         * Expert tags (speciality / streak / record).
         */
        private List<TagBean> tags;
        /**
         * Plan result tags (red / black ...).
         */
        private List<TagBean> slave_tags;

        public int getPlan_user_id() {
            return plan_user_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPlan_goods_id() {
            return plan_goods_id;
        }

        public String getPlan_title() {
            return plan_title;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getOrder_text() {
            return order_text;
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

        public List<TagBean> getTags() {
            return tags;
        }

        public List<TagBean> getSlave_tags() {
            return slave_tags;
        }

        public static class TagBean {
            /**
             * Read against the list that holds the tag; the same number may mean different things
             * in tags and in slave_tags.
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
