/*
 * Holds an expert's home page for one sport: the profile, fan count and follow flag, three
 * analysis figures, good-at competitions, recent result scores for the trend chart, and the plans
 * still open. fans is the only field with a setter, so a follow or unfollow can change the shown
 * count in place, while is_subscribe stays as received. Lists left unfilled stay null and must be
 * checked before use.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * An expert's home page for one sport: profile, follow state, figures, good-at competitions, the
 * recent plan results and the plans still open.
 */
public class RecommendSpecialistPlanUserEntity implements UnProguard {

    private int user_id;
    private String avatar;
    private String name;
    private String info;
    /**
     * setFans stores any int as given, negative values included, so callers must keep the count in
     * range themselves.
     */
    private int fans;
    /**
     * 1 while the user follows this expert.
     */
    private int is_subscribe;
    /**
     * Three figures in a fixed order: gain, hit, combo.
     */
    private List<AnalysisBean> analysis;
    /**
     * Competition names as plain strings, in the order received.
     */
    private List<String> begood_matchevent;
    /**
     * Results of the recent plans, drawn as the trend chart.
     */
    private List<Integer> goods_score_data;
    /**
     * These rows have the same fields as the history rows except that they add lottery and lack
     * the result fields; they are a separate class, so one can't be passed where the other is
     * expected.
     */
    private List<UnfinishedGoodsBean> unfinished_goods;

    public int getUser_id() {
        return user_id;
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

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public List<AnalysisBean> getAnalysis() {
        return analysis;
    }

    public List<String> getBegood_matchevent() {
        return begood_matchevent;
    }

    public List<Integer> getGoods_score_data() {
        return goods_score_data;
    }

    public List<UnfinishedGoodsBean> getUnfinished_goods() {
        return unfinished_goods;
    }

    /**
     * One figure's title and display text; its place in analysis tells which figure it is.
     */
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

    /**
     * A plan whose match has not finished yet.
     */
    public static class UnfinishedGoodsBean {
        private int plan_goods_id;
        private String plan_title;
        /**
         * Present here but absent from the history rows, so code that handles both kinds of row
         * can't rely on it.
         */
        private String lottery;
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

        public int getPlan_goods_id() {
            return plan_goods_id;
        }

        public String getPlan_title() {
            return plan_title;
        }

        public String getLottery() {
            return lottery;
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
    }
}
