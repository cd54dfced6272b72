/*
 * Holds a list of stage groups for a staged competition schedule, where each group has a name and
 * the matches in it. StageMatchEntity owns a list of StageMatchBean, and each bean owns a list of
 * MatchListBean, so walking the data means iterating the groups and then each group's match list.
 * Every accessor returns or replaces the stored reference directly, with no copying, null checks
 * or validation. A list taken from a getter is therefore the live list held by the object.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

public class StageMatchEntity implements UnProguard {

    /**
     * Null until set, because nothing here creates an empty list, so callers iterating it must
     * handle null.
     */
    private List<StageMatchBean> stage_match;

    public List<StageMatchBean> getStage_match() {
        return stage_match;
    }

    public void setStage_match(List<StageMatchBean> stage_match) {
        this.stage_match = stage_match;
    }

    /**
     * One group in the stage: group_name labels it, and match_list holds its matches in whatever
     * order they were stored.
     */
    public static class StageMatchBean {

        private String group_name;
        /**
         * Like stage_match, this list starts null, and setMatch_list replaces it wholesale rather
         * than merging.
         */
        private List<MatchListBean> match_list;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<MatchListBean> getMatch_list() {
            return match_list;
        }

        public void setMatch_list(List<MatchListBean> match_list) {
            this.match_list = match_list;
        }

        /**
         * A single fixture inside a group, holding ids, timing, per-side scores, display names and
         * logos. Numeric values here are ints, unlike the same-named fields in
         * TeamMatchEntity.MatchListEntity, where ids are Strings and match_time is a long, so
         * values moved between the two need conversion.
         */
        public static class MatchListBean {

            /**
             * The ids are plain ints, so an id that was never set reads as 0 and cannot be told
             * apart from a real id of 0.
             */
            private int match_id;
            private int competition_id;
            private int season_id;
            private int home_team_id;
            private int away_team_id;
            /**
             * The numeric time values sit beside ready-made text forms in match_time_zh and
             * open_time_zh. The int and String forms are set independently, and nothing keeps them
             * in step.
             */
            private int match_time;
            private int openball_time;
            private int status_id;
            private int group_num;
            private String match_time_zh;
            private String open_time_zh;
            private int open_time;
            /**
             * Scores come in three numbered slots per side, suffixes 0, 1 and 4, and
             * away_scores_0, _1 and _4 mirror these home fields one for one.
             */
            private int home_scores_0;
            private int home_scores_1;
            private int home_scores_4;
            private int away_scores_0;
            private int away_scores_1;
            private int away_scores_4;
            private String competition_name;
            /**
             * cur_round and status_id are bare ints with no range checks, so any value passed to
             * their setters is stored as is.
             */
            private int cur_round;
            private String home_team_logo;
            private String home_team_name;
            private String away_team_logo;
            private String away_team_name;
            /**
             * is_push is an int flag rather than a boolean, so code testing it compares against
             * numbers.
             */
            private int is_push;

            /**
             * The accessors below are plain field reads and writes. None of them validates,
             * converts or notifies, so a setter changes nothing beyond its own field.
             */
            public int getMatch_id() {
                return match_id;
            }

            public void setMatch_id(int match_id) {
                this.match_id = match_id;
            }

            public int getCompetition_id() {
                return competition_id;
            }

            public void setCompetition_id(int competition_id) {
                this.competition_id = competition_id;
            }

            public int getSeason_id() {
                return season_id;
            }

            public void setSeason_id(int season_id) {
                this.season_id = season_id;
            }

            public int getHome_team_id() {
                return home_team_id;
            }

            public void setHome_team_id(int home_team_id) {
                this.home_team_id = home_team_id;
            }

            public int getAway_team_id() {
                return away_team_id;
            }

            public void setAway_team_id(int away_team_id) {
                this.away_team_id = away_team_id;
            }

            public int getMatch_time() {
                return match_time;
            }

            public void setMatch_time(int match_time) {
                this.match_time = match_time;
            }

            public int getOpenball_time() {
                return openball_time;
            }

            public void setOpenball_time(int openball_time) {
                this.openball_time = openball_time;
            }

            public int getStatus_id() {
                return status_id;
            }

            public void setStatus_id(int status_id) {
                this.status_id = status_id;
            }

            public int getGroup_num() {
                return group_num;
            }

            public void setGroup_num(int group_num) {
                this.group_num = group_num;
            }

            /**
             * The text forms are returned exactly as stored and are null if never set.
             */
            public String getMatch_time_zh() {
                return match_time_zh;
            }

            public void setMatch_time_zh(String match_time_zh) {
                this.match_time_zh = match_time_zh;
            }

            public String getOpen_time_zh() {
                return open_time_zh;
            }

            public void setOpen_time_zh(String open_time_zh) {
                this.open_time_zh = open_time_zh;
            }

            public int getOpen_time() {
                return open_time;
            }

            public void setOpen_time(int open_time) {
                this.open_time = open_time;
            }

            public int getHome_scores_0() {
                return home_scores_0;
            }

            public void setHome_scores_0(int home_scores_0) {
                this.home_scores_0 = home_scores_0;
            }

            public int getHome_scores_1() {
                return home_scores_1;
            }

            public void setHome_scores_1(int home_scores_1) {
                this.home_scores_1 = home_scores_1;
            }

            public int getHome_scores_4() {
                return home_scores_4;
            }

            public void setHome_scores_4(int home_scores_4) {
                this.home_scores_4 = home_scores_4;
            }

            public int getAway_scores_0() {
                return away_scores_0;
            }

            public void setAway_scores_0(int away_scores_0) {
                this.away_scores_0 = away_scores_0;
            }

            public int getAway_scores_1() {
                return away_scores_1;
            }

            public void setAway_scores_1(int away_scores_1) {
                this.away_scores_1 = away_scores_1;
            }

            public int getAway_scores_4() {
                return away_scores_4;
            }

            public void setAway_scores_4(int away_scores_4) {
                this.away_scores_4 = away_scores_4;
            }

            public String getCompetition_name() {
                return competition_name;
            }

            public void setCompetition_name(String competition_name) {
                this.competition_name = competition_name;
            }

            public int getCur_round() {
                return cur_round;
            }

            public void setCur_round(int cur_round) {
                this.cur_round = cur_round;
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

            public int getIs_push() {
                return is_push;
            }

            public void setIs_push(int is_push) {
                this.is_push = is_push;
            }
        }
    }
}
