/*
 * Holds the server's list of recommended experts. Each expert carries an id, avatar, name, a
 * profile line, a hit-rate line and a set of typed tags. The fields keep the server's key names,
 * so renaming one stops that key from being read.
 */
package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * The experts recommended on the news screen.
 */
public class RecommendPlanUserEntity implements UnProguard {

    private List<PlanUserBean> plan_user;

    public List<PlanUserBean> getPlan_user() {
        return plan_user;
    }

    /**
     * One expert. hit_info and hit_percent are kept as text just as the server sends them, so they
     * are shown without any number formatting.
     */
    public static class PlanUserBean {
        private int plan_user_id;
        private String avatar;
        private String name;
        private String info;
        private String hit_info;
        private String hit_percent;
        private List<TagsBean> tags;

        public int getPlan_user_id() {
            return plan_user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public String getHit_info() {
            return hit_info;
        }

        public String getHit_percent() {
            return hit_percent;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 13 speciality, 14 recent, 15 total.
         */
        public static class TagsBean {
            /**
             * type is read as an int and compared with the codes listed above; a code outside them
             * is still carried along.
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
