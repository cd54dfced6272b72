/*
 * Holds the data for one match entry: identifiers, team names, ids and logos, status and time
 * text, a competition name, and total plus five per-slot scores for each side. It also holds three
 * ExDataBean groups, and each of them nests home, center and away DataBean values made of an int
 * type and a String exp. The class only stores values. It does no validation or derivation, so
 * unset fields stay at 0, false or null until a setter or a mapper fills them.
 */
package com.cyretor.news.main.match.entity.bb;

public class BBNewMatchItemBean {

    /**
     * These are fixed text labels for the three states named by the constants. Nothing in this
     * class compares them with match_status_zh or sets that field from them, so any such matching
     * happens in calling code.
     */
    public static final String NOW = "正在进行";
    public static final String NEXT = "未开始";
    public static final String FINISH = "已结束";

    private int scheme_count;
    private String match_date;

    /**
     * Unlike the snake_case fields, these two are reached through isTop/setTop and
     * getMatchType/setMatchType. They are the only fields whose accessor names do not mirror the
     * field name, so code that derives property names from accessors sees "top" and "matchType"
     * here.
     */
    private boolean mIsTop;
    private int mMatchType;

    private int match_id;
    private int match_section;
    private String match_status_zh;
    private int status_id;
    private String match_time_zh;
    private int section_time;
    private String competition_name;
    private String home_team_name;
    private int home_team_id;
    private String home_team_logo;
    private String away_team_name;
    private int away_team_id;
    private String away_team_logo;
    /**
     * Scores are kept as Strings, so blank or non-numeric text passes through unchanged and
     * callers must parse before doing arithmetic. Each side has five numbered slots, and a slot
     * that is never set stays null, so a match with only four filled slots returns null from
     * getAway_score_5.
     */
    private String away_scores;
    private String away_score_1;
    private String away_score_2;
    private String away_score_3;
    private String away_score_4;
    private String away_score_5;

    /**
     * The home scores mirror the away fields one for one, so home_score_3 pairs with away_score_3
     * for the same slot.
     */
    private String home_scores;
    private String home_score_1;
    private String home_score_2;
    private String home_score_3;
    private String home_score_4;
    private String home_score_5;
    /**
     * This is an int flag with no boolean conversion in this class, and callers decide which
     * values count as set.
     */
    private int is_push;
    private String issue;


    /**
     * Each of these is null until set, so a chain such as getAsia_exp().getHome().getExp() needs a
     * null check at each step.
     */
    private ExDataBean asia_exp;
    private ExDataBean eu_exp;
    private ExDataBean bs_exp;

    /**
     * The accessors assign and return the given values directly, with no null checks and no range
     * checks on the int fields.
     */
    public int getScheme_count() {
        return scheme_count;
    }

    public void setScheme_count(int scheme_count) {
        this.scheme_count = scheme_count;
    }

    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public boolean isTop() {
        return mIsTop;
    }

    public void setTop(boolean isTop) {
        this.mIsTop = isTop;
    }

    public int getMatchType() {
        return mMatchType;
    }

    public void setMatchType(int matchType) {
        this.mMatchType = matchType;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public int getMatch_section() {
        return match_section;
    }

    public void setMatch_section(int match_section) {
        this.match_section = match_section;
    }

    public String getMatch_status_zh() {
        return match_status_zh;
    }

    public void setMatch_status_zh(String match_status_zh) {
        this.match_status_zh = match_status_zh;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getMatch_time_zh() {
        return match_time_zh;
    }

    public void setMatch_time_zh(String match_time_zh) {
        this.match_time_zh = match_time_zh;
    }

    public int getSection_time() {
        return section_time;
    }

    public void setSection_time(int section_time) {
        this.section_time = section_time;
    }

    public String getCompetition_name() {
        return competition_name;
    }

    public void setCompetition_name(String competition_name) {
        this.competition_name = competition_name;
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

    public String getHome_scores() {
        return home_scores;
    }

    public void setHome_scores(String home_scores) {
        this.home_scores = home_scores;
    }

    public String getAway_scores() {
        return away_scores;
    }

    public void setAway_scores(String away_scores) {
        this.away_scores = away_scores;
    }

    public String getHome_score_1() {
        return home_score_1;
    }

    public void setHome_score_1(String home_score_1) {
        this.home_score_1 = home_score_1;
    }

    public String getHome_score_2() {
        return home_score_2;
    }

    public void setHome_score_2(String home_score_2) {
        this.home_score_2 = home_score_2;
    }

    public String getHome_score_3() {
        return home_score_3;
    }

    public void setHome_score_3(String home_score_3) {
        this.home_score_3 = home_score_3;
    }

    public String getHome_score_4() {
        return home_score_4;
    }

    public void setHome_score_4(String home_score_4) {
        this.home_score_4 = home_score_4;
    }

    public String getHome_score_5() {
        return home_score_5;
    }

    public void setHome_score_5(String home_score_5) {
        this.home_score_5 = home_score_5;
    }

    public String getAway_score_1() {
        return away_score_1;
    }

    public void setAway_score_1(String away_score_1) {
        this.away_score_1 = away_score_1;
    }

    public String getAway_score_2() {
        return away_score_2;
    }

    public void setAway_score_2(String away_score_2) {
        this.away_score_2 = away_score_2;
    }

    public String getAway_score_3() {
        return away_score_3;
    }

    public void setAway_score_3(String away_score_3) {
        this.away_score_3 = away_score_3;
    }

    public String getAway_score_4() {
        return away_score_4;
    }

    public void setAway_score_4(String away_score_4) {
        this.away_score_4 = away_score_4;
    }

    public String getAway_score_5() {
        return away_score_5;
    }

    public void setAway_score_5(String away_score_5) {
        this.away_score_5 = away_score_5;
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

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public ExDataBean getAsia_exp() {
        return asia_exp;
    }

    public void setAsia_exp(ExDataBean asia_exp) {
        this.asia_exp = asia_exp;
    }

    public ExDataBean getEu_exp() {
        return eu_exp;
    }

    public void setEu_exp(ExDataBean eu_exp) {
        this.eu_exp = eu_exp;
    }

    public ExDataBean getBs_exp() {
        return bs_exp;
    }

    public void setBs_exp(ExDataBean bs_exp) {
        this.bs_exp = bs_exp;
    }

    /**
     * This groups three DataBean values under home, center and away. Any of the three may be null
     * if never set.
     */
    public static class ExDataBean {

        private DataBean home;
        private DataBean center;
        private DataBean away;

        public DataBean getHome() {
            return home;
        }

        public void setHome(DataBean home) {
            this.home = home;
        }

        public DataBean getCenter() {
            return center;
        }

        public void setCenter(DataBean center) {
            this.center = center;
        }

        public DataBean getAway() {
            return away;
        }

        public void setAway(DataBean away) {
            this.away = away;
        }

        /**
         * This pairs an int type with its String exp text. Neither field is checked or interpreted
         * here.
         */
        public static class DataBean {

            private int type;
            private String exp;

            /**
             * Declaring the two-argument constructor removes Java's implicit no-arg one, so this
             * explicit empty constructor keeps new DataBean() available. It leaves type at 0 and
             * exp null.
             */
            public DataBean() {

            }

            public DataBean(int type, String exp) {
                this.type = type;
                this.exp = exp;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }
        }
    }
}
