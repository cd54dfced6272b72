/*
 * Wraps one page of followed experts. Each DataBean carries the expert's id, avatar, nickname and
 * tags, three analysis figures, and how many of their plans are still unfinished. is_fans is the
 * only field with a setter, so the row's follow state can be flipped in place, for example after
 * an unfollow, without fetching the page again.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One page of the experts the user follows.
 */
public class RecommendFollowListEntity implements UnProguard {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String user_avatar;
        private String user_nickname;
        private int is_fans;
        private List<TagBean> tags;
        /**
         * Three figures in a fixed order: plans, misses, streak.
         */
        private List<AnalysisBean> analysis;
        /**
         * Number of plans not yet finished; it reads 0 both when there are none and when the field
         * is absent.
         */
        private int unfinished_plan_cnt;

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

        /**
         * Code that picks a figure by position relies on the fixed order above; a list with fewer
         * than three entries makes index 2 unreachable.
         */
        public List<AnalysisBean> getAnalysis() {
            return analysis;
        }

        public int getUnfinished_plan_cnt() {
            return unfinished_plan_cnt;
        }

        public static class TagBean {
            private int type;
            private String text;

            public int getType() {
                return type;
            }

            public String getText() {
                return text;
            }
        }

        public static class AnalysisBean {
            private String title;
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }
    }
}
