/*
 * Holds the data for one match's detail view as plain mutable state. The outer object has room
 * fields, a list of strings and two string values, and wraps a nested match record whose own
 * nested list holds name/home/away triples. There is no logic: each getter returns the stored
 * value or reference, and each setter overwrites it. Unset int fields read as 0 and unset String
 * or List fields read as null, so callers cannot tell a stored zero from an absent value.
 */
package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * No rule ties the fields together: match_info may be null while room_id is set, and nothing keeps
 * room_status consistent with the nested record.
 */
public class NewMatchDetailEntity {

    /**
     * Nested record for the match itself; it stays null until setMatch_info is called, so callers
     * of getMatch_info must check before reading scores or names from it.
     */
    private MatchInfoBean match_info;
    private int room_id;
    private int room_status;
    /**
     * The elements are opaque strings; this class never parses or checks them.
     */
    private List<String> live_list;
    /**
     * mute_time and jump_tab are kept as raw strings with no parsing or format check here, so any
     * conversion to a number or a time belongs to whoever reads them.
     */
    private String mute_time;
    private String jump_tab;

    /**
     * Returns the stored list instance itself rather than a copy, so changes made through the
     * result change this object's state.
     */
    public List<String> getLive_list() {
        return live_list;
    }

    /**
     * Keeps the caller's list by reference, so a later change to that list is visible here;
     * passing null clears the field.
     */
    public void setLive_list(List<String> live_list) {
        this.live_list = live_list;
    }

    public MatchInfoBean getMatch_info() {
        return match_info;
    }

    public void setMatch_info(MatchInfoBean match_info) {
        this.match_info = match_info;
    }

    /**
     * room_id and room_status are plain ints where 0 is both the default and a storable value, so
     * a zero does not show whether the field was ever set.
     */
    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getRoom_status() {
        return room_status;
    }

    public void setRoom_status(int room_status) {
        this.room_status = room_status;
    }

    public String getMute_time() {
        return mute_time;
    }

    public void setMute_time(String mute_time) {
        this.mute_time = mute_time;
    }

    public String getJump_tab() {
        return jump_tab;
    }

    public void setJump_tab(String jump_tab) {
        this.jump_tab = jump_tab;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Most of its fields
     * come in home_/away_ pairs that mirror each other.
     */
    public static class MatchInfoBean {

        private int match_id;
        private int competition_id;
        private int home_team_id;
        private int away_team_id;
        private int status_id;
        /**
         * Full-time and first-half scores are separate fields, and nothing checks them against
         * each other: a half_home_scores of 3 with a home_scores of 1 is accepted as is.
         */
        private int home_scores;
        private int half_home_scores;
        private int home_corner;
        private int away_scores;
        private int half_away_scores;
        private int away_corner;
        private int home_red;
        private int home_yellow;
        private int away_red;
        private int away_yellow;
        /**
         * The time, status, competition, name and logo strings are stored exactly as given, with
         * no trimming and no null check.
         */
        private String match_time_zh;
        private String match_status;
        private String competition_name;
        private String home_team_logo;
        private String home_team_name;
        private String away_team_logo;
        private String away_team_name;
        /**
         * Stored as an int rather than a boolean, so any value is accepted; this class gives no
         * meaning to 0 or non-zero.
         */
        private int is_push;
        private int home_substitution;
        private int away_substitution;
        /**
         * List of name/home/away rows; it follows the same by-reference rules as live_list in the
         * outer class.
         */
        private List<VsExpBean> vs_exp;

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

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public int getHome_scores() {
            return home_scores;
        }

        public void setHome_scores(int home_scores) {
            this.home_scores = home_scores;
        }

        public int getHalf_home_scores() {
            return half_home_scores;
        }

        public void setHalf_home_scores(int half_home_scores) {
            this.half_home_scores = half_home_scores;
        }

        public int getHome_corner() {
            return home_corner;
        }

        public void setHome_corner(int home_corner) {
            this.home_corner = home_corner;
        }

        public int getAway_scores() {
            return away_scores;
        }

        public void setAway_scores(int away_scores) {
            this.away_scores = away_scores;
        }

        public int getHalf_away_scores() {
            return half_away_scores;
        }

        public void setHalf_away_scores(int half_away_scores) {
            this.half_away_scores = half_away_scores;
        }

        public int getAway_corner() {
            return away_corner;
        }

        public void setAway_corner(int away_corner) {
            this.away_corner = away_corner;
        }

        public int getHome_red() {
            return home_red;
        }

        public void setHome_red(int home_red) {
            this.home_red = home_red;
        }

        public int getHome_yellow() {
            return home_yellow;
        }

        public void setHome_yellow(int home_yellow) {
            this.home_yellow = home_yellow;
        }

        public int getAway_red() {
            return away_red;
        }

        public void setAway_red(int away_red) {
            this.away_red = away_red;
        }

        public int getAway_yellow() {
            return away_yellow;
        }

        public void setAway_yellow(int away_yellow) {
            this.away_yellow = away_yellow;
        }

        public String getMatch_time_zh() {
            return match_time_zh;
        }

        public void setMatch_time_zh(String match_time_zh) {
            this.match_time_zh = match_time_zh;
        }

        public String getMatch_status() {
            return match_status;
        }

        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        public String getCompetition_name() {
            return competition_name;
        }

        public void setCompetition_name(String competition_name) {
            this.competition_name = competition_name;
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

        public int getHome_substitution() {
            return home_substitution;
        }

        public void setHome_substitution(int home_substitution) {
            this.home_substitution = home_substitution;
        }

        public int getAway_substitution() {
            return away_substitution;
        }

        public void setAway_substitution(int away_substitution) {
            this.away_substitution = away_substitution;
        }

        /**
         * Hands back the stored list itself: null if it was never set, and empty only if an empty
         * list was stored.
         */
        public List<VsExpBean> getVs_exp() {
            return vs_exp;
        }

        public void setVs_exp(List<VsExpBean> vs_exp) {
            this.vs_exp = vs_exp;
        }

        /**
         * Each row keeps three independent strings, name, home and away, without parsing them, so
         * their format is whatever was stored.
         */
        public static class VsExpBean {
            private String name;
            private String home;
            private String away;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }
        }
    }
}
