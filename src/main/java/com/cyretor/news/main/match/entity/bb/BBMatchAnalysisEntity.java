/*
 * Holds match analysis data as plain nested beans: a history part for the two teams and a recent
 * part with per-team match groups. Both parts use MatchItemBean as their row type. Nothing here
 * computes or checks values; each field is only read and written through its getter and setter. No
 * constructor sets anything, so int fields start at 0 and references start at null. Callers must
 * null-check history_data, recent_data and every nested group and list before use.
 */
package com.cyretor.news.main.match.entity.bb;

import java.util.List;

/**
 * Top-level container with one history part and one recent part. Either one stays null until its
 * setter is called.
 */
public class BBMatchAnalysisEntity {

    private HistoryDataBean history_data;
    private RecentDataBean recent_data;

    public HistoryDataBean getHistory_data() {
        return history_data;
    }

    public void setHistory_data(HistoryDataBean history_data) {
        this.history_data = history_data;
    }

    public RecentDataBean getRecent_data() {
        return recent_data;
    }

    public void setRecent_data(RecentDataBean recent_data) {
        this.recent_data = recent_data;
    }

    /**
     * Carries both teams' id, logo and name plus two HistoryMatchItemBean groups. Despite their
     * names, all_match_list and same_match_list are single summary objects, not lists, and each
     * has its own counts and its own match_list.
     */
    public static class HistoryDataBean {

        /**
         * Team ids default to 0 when never set, so an unset id reads the same as an id of 0.
         */
        private int home_team_id;
        private String home_team_logo;
        private String home_team_name;
        private int away_team_id;
        private String away_team_logo;
        private String away_team_name;
        /**
         * These two groups are separate objects, so setting one leaves the other null.
         */
        private HistoryMatchItemBean all_match_list;
        private HistoryMatchItemBean same_match_list;

        public int getHome_team_id() {
            return home_team_id;
        }

        public void setHome_team_id(int home_team_id) {
            this.home_team_id = home_team_id;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public void setHome_team_logo(String home_team_logo) {
            this.home_team_logo = home_team_logo;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public int getAway_team_id() {
            return away_team_id;
        }

        public void setAway_team_id(int away_team_id) {
            this.away_team_id = away_team_id;
        }

        public String getAway_team_logo() {
            return away_team_logo;
        }

        public void setAway_team_logo(String away_team_logo) {
            this.away_team_logo = away_team_logo;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public HistoryMatchItemBean getAll_match_list() {
            return all_match_list;
        }

        public void setAll_match_list(HistoryMatchItemBean all_match_list) {
            this.all_match_list = all_match_list;
        }

        public HistoryMatchItemBean getSame_match_list() {
            return same_match_list;
        }

        public void setSame_match_list(HistoryMatchItemBean same_match_list) {
            this.same_match_list = same_match_list;
        }

        /**
         * Summary for one group of past matches. history_num, home_win and away_win are
         * independent ints: nothing keeps home_win plus away_win within history_num, or ties
         * history_num to the size of match_list.
         */
        public static class HistoryMatchItemBean {

            private int history_num;
            private int home_win;
            private int away_win;
            /**
             * Null until set. It holds the same MatchItemBean row type that RecentMatchItemBean
             * uses, so one row renderer can serve both parts.
             */
            private List<MatchItemBean> match_list;

            public int getHistory_num() {
                return history_num;
            }

            public void setHistory_num(int history_num) {
                this.history_num = history_num;
            }

            public int getHome_win() {
                return home_win;
            }

            public void setHome_win(int home_win) {
                this.home_win = home_win;
            }

            public int getAway_win() {
                return away_win;
            }

            public void setAway_win(int away_win) {
                this.away_win = away_win;
            }

            public List<MatchItemBean> getMatch_list() {
                return match_list;
            }

            public void setMatch_list(List<MatchItemBean> match_list) {
                this.match_list = match_list;
            }
        }
    }

    /**
     * Repeats the two team identities and adds eight RecentMatchItemBean groups, four per side.
     */
    public static class RecentDataBean {

        private int home_team_id;
        private String home_team_logo;
        private String home_team_name;
        private int away_team_id;
        private String away_team_logo;
        private String away_team_name;
        /**
         * The four home groups (all, same, comp, same_comp) match the four away groups field for
         * field. Every group is its own object, so filling a home group does not fill its away
         * counterpart.
         */
        private RecentMatchItemBean home_all_match_list;
        private RecentMatchItemBean home_same_match_list;
        private RecentMatchItemBean home_comp_match_list;
        private RecentMatchItemBean home_same_comp_match_list;
        /**
         * Away-side groups, in the same order as the home-side ones. Each of them may be null
         * independently of the others.
         */
        private RecentMatchItemBean away_all_match_list;
        private RecentMatchItemBean away_same_match_list;
        private RecentMatchItemBean away_comp_match_list;
        private RecentMatchItemBean away_same_comp_match_list;

        public int getHome_team_id() {
            return home_team_id;
        }

        public void setHome_team_id(int home_team_id) {
            this.home_team_id = home_team_id;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public void setHome_team_logo(String home_team_logo) {
            this.home_team_logo = home_team_logo;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public int getAway_team_id() {
            return away_team_id;
        }

        public void setAway_team_id(int away_team_id) {
            this.away_team_id = away_team_id;
        }

        public String getAway_team_logo() {
            return away_team_logo;
        }

        public void setAway_team_logo(String away_team_logo) {
            this.away_team_logo = away_team_logo;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public RecentMatchItemBean getHome_all_match_list() {
            return home_all_match_list;
        }

        public void setHome_all_match_list(RecentMatchItemBean home_all_match_list) {
            this.home_all_match_list = home_all_match_list;
        }

        public RecentMatchItemBean getHome_same_match_list() {
            return home_same_match_list;
        }

        public void setHome_same_match_list(RecentMatchItemBean home_same_match_list) {
            this.home_same_match_list = home_same_match_list;
        }

        public RecentMatchItemBean getHome_comp_match_list() {
            return home_comp_match_list;
        }

        public void setHome_comp_match_list(RecentMatchItemBean home_comp_match_list) {
            this.home_comp_match_list = home_comp_match_list;
        }

        public RecentMatchItemBean getHome_same_comp_match_list() {
            return home_same_comp_match_list;
        }

        public void setHome_same_comp_match_list(RecentMatchItemBean home_same_comp_match_list) {
            this.home_same_comp_match_list = home_same_comp_match_list;
        }

        public RecentMatchItemBean getAway_all_match_list() {
            return away_all_match_list;
        }

        public void setAway_all_match_list(RecentMatchItemBean away_all_match_list) {
            this.away_all_match_list = away_all_match_list;
        }

        public RecentMatchItemBean getAway_same_match_list() {
            return away_same_match_list;
        }

        public void setAway_same_match_list(RecentMatchItemBean away_same_match_list) {
            this.away_same_match_list = away_same_match_list;
        }

        public RecentMatchItemBean getAway_comp_match_list() {
            return away_comp_match_list;
        }

        public void setAway_comp_match_list(RecentMatchItemBean away_comp_match_list) {
            this.away_comp_match_list = away_comp_match_list;
        }

        public RecentMatchItemBean getAway_same_comp_match_list() {
            return away_same_comp_match_list;
        }

        public void setAway_same_comp_match_list(RecentMatchItemBean away_same_comp_match_list) {
            this.away_same_comp_match_list = away_same_comp_match_list;
        }

        /**
         * Unlike HistoryMatchItemBean, this group has no win counts, only a free-text remark next
         * to its match_list.
         */
        public static class RecentMatchItemBean {

            private String remark;
            /**
             * Null until set, so callers must check it before iterating.
             */
            private List<MatchItemBean> match_list;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<MatchItemBean> getMatch_list() {
                return match_list;
            }

            public void setMatch_list(List<MatchItemBean> match_list) {
                this.match_list = match_list;
            }
        }
    }

    /**
     * One past-match row shared by the history and recent groups. The time is kept as the string
     * match_time_zh and the result as one score string, so nothing here parses, compares or orders
     * them.
     */
    public static class MatchItemBean {

        /**
         * Defaults to 0 when never set, which cannot be told apart from an id of 0.
         */
        private int match_id;
        private String match_time_zh;
        private String competition_name;
        private String home_team_name;
        private String away_team_name;
        /**
         * The score is a single String, so any split into home and away values is left to the
         * caller. This class fixes no format for it.
         */
        private String score;

        public int getMatch_id() {
            return match_id;
        }

        public void setMatch_id(int match_id) {
            this.match_id = match_id;
        }

        public String getCompetition_name() {
            return competition_name;
        }

        public void setCompetition_name(String competition_name) {
            this.competition_name = competition_name;
        }

        public String getMatch_time_zh() {
            return match_time_zh;
        }

        public void setMatch_time_zh(String match_time_zh) {
            this.match_time_zh = match_time_zh;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
