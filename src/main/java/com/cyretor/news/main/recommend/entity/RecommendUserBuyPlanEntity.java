/*
 * Wraps one page of plans the user bought. Each DataBean joins the plan and its purchase time, the
 * plan's expert with a follow flag and tags, the match, the free and refund flags with the price,
 * and the result as a status number plus a typed text. is_follow is the only field with a setter,
 * so a follow change can be written into each row of that expert without reloading. The two nested
 * classes have the same fields but are distinct types.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One page of the plans the user has bought.
 */
public class RecommendUserBuyPlanEntity implements UnProguard {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int plan_goods_id;
        private String title;
        private String lottery;
        /**
         * Purchase time as unparsed text.
         */
        private String buy_time;
        /**
         * The expert's id; rows from one expert share it, so a follow change can be matched across
         * the page by this value.
         */
        private int plan_user_id;
        private String plan_user_avatar;
        private String plan_user_name;
        /**
         * 1 while the user follows the plan's expert.
         */
        private int is_follow;
        private List<TagBean> tags;
        /**
         * 1 football, otherwise basketball.
         */
        private int sport_id;
        private int match_id;
        private String match_event;
        private String match_title;
        private int is_free;
        private int is_refund;
        private String price;
        /**
         * Result of the plan; 0 means not settled, and status_text then goes unshown.
         */
        private int status;
        /**
         * An object rather than a string, unlike the history rows, carrying its own type next to
         * the text; it is null when the input has none.
         */
        private StatusTextBean status_text;

        public int getPlan_goods_id() {
            return plan_goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getLottery() {
            return lottery;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public int getPlan_user_id() {
            return plan_user_id;
        }

        public String getPlan_user_avatar() {
            return plan_user_avatar;
        }

        public String getPlan_user_name() {
            return plan_user_name;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<TagBean> getTags() {
            return tags;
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

        public StatusTextBean getStatus_text() {
            return status_text;
        }

        public static class TagBean {
            /**
             * Has the same shape as StatusTextBean but is a separate class, so one can't stand in
             * for the other.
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

        public static class StatusTextBean {
            /**
             * Read separately from the row's status; this class keeps no link between the two
             * numbers.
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
