/*
 * Holds one match's detail as plain beans: a MatchInfoBean with scores, fouls, team data and a
 * vs_exp list, next to room_id, room_status, mute_time and jump_tab. No method computes or checks
 * anything. Fields are only read and written through getters and setters, with ints defaulting to
 * 0 and references to null until set. Unlike BBEntityUtil's row converter, nothing here flattens
 * per-section scores into separate fields; they stay as lists.
 */
package com.cyretor.news.main.match.entity.bb;

import java.util.List;

public class BBNewMatchDetailEntity {

    private MatchInfoBean match_info;
    /**
     * room_id is a String but room_status is an int, so an unset status reads as 0 while an unset
     * id reads as null.
     */
    private String room_id;
    private int room_status;
    /**
     * mute_time and jump_tab are stored as Strings, and nothing here parses or validates them.
     */
    private String mute_time;
    private String jump_tab;

    public MatchInfoBean getMatch_info() {
        return match_info;
    }

    public void setMatch_info(MatchInfoBean match_info) {
        this.match_info = match_info;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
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
     * Shares many fields with the list-row bean filled by BBEntityUtil, such as ids, section,
     * status, names, logos and is_push. It differs by naming the totals home_all_score and
     * away_all_score and by keeping per-section scores in lists.
     */
    public static class MatchInfoBean {

        /**
         * Ids and counters are ints, so an unset field reads as 0, the same as a real zero.
         */
        private int match_id;
        private int competition_id;
        private int home_team_id;
        private int away_team_id;
        private int match_section;
        private int section_time;
        private int status_id;
        private String match_status_zh;
        /**
         * Totals, fouls and the stop fields are Strings, so any arithmetic on them needs parsing
         * by the caller.
         */
        private String home_all_score;
        private String away_all_score;
        private String home_fouls;
        private String away_fouls;
        private String home_stop;
        private String away_stop;
        private String competition_name;
        private String home_team_logo;
        private String away_team_logo;
        private String home_team_name;
        private String away_team_name;
        /**
         * Stored as a plain int here, whereas BBEntityUtil derives its list-row counterpart by
         * truncating a Double.
         */
        private int is_push;
        /**
         * The per-section score lists have no fixed length. BBEntityUtil's row converter reads
         * exactly five entries, but this class enforces no count, and home_score and away_score
         * need not be the same size.
         */
        private List<String> home_score;
        private List<String> away_score;
        /**
         * Each vs_exp entry holds only strings. BBEntityUtil's ExDataBean instead pairs an int
         * with a string for each side.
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

        public int getMatch_section() {
            return match_section;
        }

        public void setMatch_section(int match_section) {
            this.match_section = match_section;
        }

        public int getSection_time() {
            return section_time;
        }

        public void setSection_time(int section_time) {
            this.section_time = section_time;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public String getMatch_status_zh() {
            return match_status_zh;
        }

        public void setMatch_status_zh(String match_status_zh) {
            this.match_status_zh = match_status_zh;
        }

        public String getHome_all_score() {
            return home_all_score;
        }

        public void setHome_all_score(String home_all_score) {
            this.home_all_score = home_all_score;
        }

        public String getAway_all_score() {
            return away_all_score;
        }

        public void setAway_all_score(String away_all_score) {
            this.away_all_score = away_all_score;
        }

        public String getHome_fouls() {
            return home_fouls;
        }

        public void setHome_fouls(String home_fouls) {
            this.home_fouls = home_fouls;
        }

        public String getAway_fouls() {
            return away_fouls;
        }

        public void setAway_fouls(String away_fouls) {
            this.away_fouls = away_fouls;
        }

        public String getHome_stop() {
            return home_stop;
        }

        public void setHome_stop(String home_stop) {
            this.home_stop = home_stop;
        }

        public String getAway_stop() {
            return away_stop;
        }

        public void setAway_stop(String away_stop) {
            this.away_stop = away_stop;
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

        public String getAway_team_logo() {
            return away_team_logo;
        }

        public void setAway_team_logo(String away_team_logo) {
            this.away_team_logo = away_team_logo;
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

        public int getIs_push() {
            return is_push;
        }

        public void setIs_push(int is_push) {
            this.is_push = is_push;
        }

        public List<String> getHome_score() {
            return home_score;
        }

        public void setHome_score(List<String> home_score) {
            this.home_score = home_score;
        }

        public List<String> getAway_score() {
            return away_score;
        }

        public void setAway_score(List<String> away_score) {
            this.away_score = away_score;
        }

        public List<VsExpBean> getVs_exp() {
            return vs_exp;
        }

        public void setVs_exp(List<VsExpBean> vs_exp) {
            this.vs_exp = vs_exp;
        }

        /**
         * One labelled comparison row with a name and home and away strings. It has no center
         * slot, unlike the three-slot ExDataBean that BBEntityUtil builds.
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
