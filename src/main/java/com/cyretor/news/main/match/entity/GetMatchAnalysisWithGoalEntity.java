/*
 * Holds the data of one match analysis as a tree of plain objects. The root's public fields each
 * point to one section: team identities, injuries, after-match lists, three-way competition table
 * rows, home and away match history, head-to-head record and a goal distribution. No type here
 * contains logic. Getters return the stored reference and setters replace it, so a list taken from
 * a getter is the same object the entity holds. Unset sections stay null, and unset ints stay 0,
 * so readers must check each section before using it.
 */
package com.cyretor.news.main.match.entity;

import com.king.common.proguard.UnProguard;
import com.cyretor.news.net.entity.MatchAnalysisEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the analysis. Each field is filled, or left null, independently of the others. Nothing
 * here builds, validates or cross-checks them, so a null team_info can sit beside a filled
 * history_vs.
 */
public class GetMatchAnalysisWithGoalEntity implements UnProguard{
    /**
     * Injury lists for both sides. Their element type comes from MatchAnalysisEntity, not from the
     * InjuryListEntity declared in this file.
     */
    public InjuryDataEntity injury;
    /**
     * Ids, names and logos of the two sides. It has getters and setters as well as public fields,
     * and both reach the same storage.
     */
    public TeamInfoBean team_info;



    /**
     * After-match lists for each side. Their element type is MatchAnalysisEntity.AfterListEntity,
     * so editing the AfterListEntity class below does not change what these lists hold.
     */
    public AfterDataEntity after_match;
    /**
     * Table rows for the home side, split into all, home and away. Its nested types are separate
     * classes from those of competition_away_table, even though the fields match.
     */
    public CompetitionHomeTableBean competition_home_table;


    /**
     * Table rows for the away side. The nested types carry an X suffix, so a row here cannot be
     * assigned to a competition_home_table field without copying it field by field.
     */
    public CompetitionAwayTableBean competition_away_table;

    /**
     * Wraps the list of past matches for the home side. The list itself is one level down, in
     * history_home_matches.
     */
    public HistoryHomeBean history_home;




    /**
     * Wraps the list of past matches for the away side. The wrapper and its list can each be null
     * on their own.
     */
    public HistoryAwayBean history_away;



    /**
     * Head-to-head section. It holds int tallies plus a list of past meetings, and no code here
     * ties the tallies to the list.
     */
    public HistoryVsBean history_vs;


    /**
     * Per-side integer lists plus a single max value. Nothing here computes max from the lists.
     */
    public GoalDistributionBean goal_distribution;


    /**
     * Every field is a String, including match_id and match_time. Any numeric or time use needs
     * parsing, and null handling for fields that were never set.
     */
    public static class AfterListEntity implements UnProguard{

        public String competition_name;
        /**
         * Kept as the raw String that was assigned; no format is checked here.
         */
        public String interval;
        public String match_away_team_name;
        public String match_home_team_name;
        /**
         * A String, unlike the int team ids in TeamInfoBean, so comparing it with those ids needs
         * a conversion.
         */
        public String match_id;


        /**
         * Stored as raw text; parse it before sorting or comparing times.
         */
        public String match_time;


    }

    /**
     * Pairs the home and away after-match lists. Either list may be null or empty, and readers
     * must handle both cases.
     */
    public static class AfterDataEntity implements UnProguard{
        /**
         * Elements are MatchAnalysisEntity.AfterListEntity. Swapping in the local AfterListEntity
         * type would change this field's declared type, and every reader of it.
         */
        public ArrayList<MatchAnalysisEntity.AfterListEntity> home_after_match;
        public ArrayList<MatchAnalysisEntity.AfterListEntity> away_after_match;


    }
    /**
     * One injured player. The ids, logo and text are Strings, while reason_type is an int.
     */
    public static class InjuryListEntity implements UnProguard{

        public String player_id;
        public String player_logo;
        public String player_name;
        public String player_reason;
        /**
         * An int that defaults to 0 when never set, so an unset value reads the same as an
         * explicit 0.
         */
        public int reason_type;


    }

    /**
     * Holds the injury lists keyed by side. Away is declared before home, but only the field names
     * tell the sides apart.
     */
    public static class InjuryDataEntity implements UnProguard{
        /**
         * Elements are MatchAnalysisEntity.InjuryListEntity, not the local InjuryListEntity.
         */
        public ArrayList<MatchAnalysisEntity.InjuryListEntity> injury_away;
        public ArrayList<MatchAnalysisEntity.InjuryListEntity> injury_home;

    }

    /**
     * Three table rows for one side: all, away and home. Unlike the root, the after-match types
     * and the injury types, it does not implement UnProguard.
     */
    public static class CompetitionAwayTableBean {

        /**
         * Public, and also reachable through getAll and setAll; both routes touch the same field.
         */
        public AllBeanX all;
        public AwayBeanX away;
        public HomeBeanX home;


        /**
         * Returns the stored row, or null if it was never set. It does not create a row.
         */
        public AllBeanX getAll() {
            return all;
        }

        public void setAll(AllBeanX all) {
            this.all = all;
        }

        public HomeBeanX getHome() {
            return home;
        }

        public void setHome(HomeBeanX home) {
            this.home = home;
        }

        public AwayBeanX getAway() {
            return away;
        }

        public void setAway(AwayBeanX away) {
            this.away = away;
        }

        /**
         * Seven stats, all held as Strings. For a row with played "10" and won "6", each must go
         * through Integer.parseInt before any arithmetic, and null must be handled first.
         */
        public static class AwayBeanX {

            /**
             * A table position held as text, so a plain String compare orders "10" before "9".
             */
            public String position;
            public String played;
            public String won;
            public String lost;
            public String drawn;
            public String pts;
            /**
             * Stored as given, not computed from won and played here. A rate shown to users will
             * not follow edits made to those fields.
             */
            public String won_rate;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPlayed() {
                return played;
            }

            public void setPlayed(String played) {
                this.played = played;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }

            public String getLost() {
                return lost;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public String getDrawn() {
                return drawn;
            }

            public void setDrawn(String drawn) {
                this.drawn = drawn;
            }

            public String getPts() {
                return pts;
            }

            public void setPts(String pts) {
                this.pts = pts;
            }

            /**
             * Returns the raw won_rate text, or null if it was never set.
             */
            public String getWon_rate() {
                return won_rate;
            }

            public void setWon_rate(String won_rate) {
                this.won_rate = won_rate;
            }
        }

        /**
         * Same seven String fields as AwayBeanX but a distinct class, so it cannot replace an
         * AwayBeanX without copying.
         */
        public static class HomeBeanX {

            public String position;
            public String played;
            public String won;
            public String lost;
            public String drawn;
            public String pts;
            /**
             * Taken as given, like the other won_rate fields; it is not derived from the counts
             * beside it.
             */
            public String won_rate;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPlayed() {
                return played;
            }

            public void setPlayed(String played) {
                this.played = played;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }

            public String getLost() {
                return lost;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public String getDrawn() {
                return drawn;
            }

            public void setDrawn(String drawn) {
                this.drawn = drawn;
            }

            public String getPts() {
                return pts;
            }

            public void setPts(String pts) {
                this.pts = pts;
            }

            public String getWon_rate() {
                return won_rate;
            }

            public void setWon_rate(String won_rate) {
                this.won_rate = won_rate;
            }
        }

        /**
         * Row covering all matches of the side. Its fields match HomeBeanX and AwayBeanX, and all
         * three must change together if the row shape changes.
         */
        public static class AllBeanX {

            public String position;
            public String played;
            public String won;
            public String lost;
            public String drawn;
            public String pts;
            /**
             * Not calculated from won and played; whatever text is set is what getWon_rate
             * returns.
             */
            public String won_rate;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPlayed() {
                return played;
            }

            public void setPlayed(String played) {
                this.played = played;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }

            public String getLost() {
                return lost;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public String getDrawn() {
                return drawn;
            }

            public void setDrawn(String drawn) {
                this.drawn = drawn;
            }

            public String getPts() {
                return pts;
            }

            public void setPts(String pts) {
                this.pts = pts;
            }

            public String getWon_rate() {
                return won_rate;
            }

            public void setWon_rate(String won_rate) {
                this.won_rate = won_rate;
            }
        }
    }

    /**
     * Mirror of CompetitionAwayTableBean for the home side, using the non-X nested classes. A
     * change to the row fields has to be made in all six row classes.
     */
    public static class CompetitionHomeTableBean {

        public AllBean all;
        public AwayBean away;
        public HomeBean home;

        public AllBean getAll() {
            return all;
        }

        public void setAll(AllBean all) {
            this.all = all;
        }

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public AwayBean getAway() {
            return away;
        }

        public void setAway(AwayBean away) {
            this.away = away;
        }

        /**
         * Away-only row for the home side. It holds seven Strings, which stay null until set.
         */
        public static class AwayBean {

            public String position;
            public String played;
            public String won;
            public String lost;
            public String drawn;
            public String pts;
            /**
             * Raw rate text, not derived from the count fields.
             */
            public String won_rate;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPlayed() {
                return played;
            }

            public void setPlayed(String played) {
                this.played = played;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }

            public String getLost() {
                return lost;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public String getDrawn() {
                return drawn;
            }

            public void setDrawn(String drawn) {
                this.drawn = drawn;
            }

            public String getPts() {
                return pts;
            }

            public void setPts(String pts) {
                this.pts = pts;
            }

            public String getWon_rate() {
                return won_rate;
            }

            public void setWon_rate(String won_rate) {
                this.won_rate = won_rate;
            }
        }

        /**
         * Home-only row for the home side. Its fields match AllBean and AwayBean exactly.
         */
        public static class HomeBean {

            public String position;
            public String played;
            public String won;
            public String lost;
            public String drawn;
            public String pts;
            public String won_rate;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPlayed() {
                return played;
            }

            public void setPlayed(String played) {
                this.played = played;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }

            public String getLost() {
                return lost;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public String getDrawn() {
                return drawn;
            }

            public void setDrawn(String drawn) {
                this.drawn = drawn;
            }

            public String getPts() {
                return pts;
            }

            public void setPts(String pts) {
                this.pts = pts;
            }

            public String getWon_rate() {
                return won_rate;
            }

            public void setWon_rate(String won_rate) {
                this.won_rate = won_rate;
            }
        }

        /**
         * All-matches row for the home side. Like the other rows, it checks no values and converts
         * none.
         */
        public static class AllBean {

            public String position;
            public String played;
            public String won;
            public String lost;
            public String drawn;
            public String pts;
            public String won_rate;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPlayed() {
                return played;
            }

            public void setPlayed(String played) {
                this.played = played;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }

            public String getLost() {
                return lost;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public String getDrawn() {
                return drawn;
            }

            public void setDrawn(String drawn) {
                this.drawn = drawn;
            }

            public String getPts() {
                return pts;
            }

            public void setPts(String pts) {
                this.pts = pts;
            }

            public String getWon_rate() {
                return won_rate;
            }

            public void setWon_rate(String won_rate) {
                this.won_rate = won_rate;
            }
        }
    }

    /**
     * Holds one list of past matches for the away side. A null list and an empty list are
     * different states here.
     */
    public static class HistoryAwayBean {

        /**
         * Public and also exposed through the accessors. The getter returns this same list, so
         * callers that add to it change the entity.
         */
        public List<HistoryAwayMatchesBean> history_away_matches;

        public List<HistoryAwayMatchesBean> getHistory_away_matches() {
            return history_away_matches;
        }

        public void setHistory_away_matches(List<HistoryAwayMatchesBean> history_away_matches) {
            this.history_away_matches = history_away_matches;
        }

        /**
         * One past match. It holds each side's name and color, two text/color/odds triples named
         * asia and bs, and the final score as two ints.
         */
        public static class HistoryAwayMatchesBean {
            public String competition_name;
            public String match_time;
            public String home_team_name;
            /**
             * Color held as a String; no format is parsed or checked here.
             */
            public String home_team_color;
            public String away_team_name;
            public String away_team_color;
            /**
             * Display text for the asia triple. It goes with asia_color and asia_odds, and all
             * three are set independently.
             */
            public String asia_text;
            public String asia_color;
            public String bs_text;
            public String bs_color;
            /**
             * Odds kept as text, so numeric comparison needs parsing.
             */
            public String asia_odds;
            public String bs_odds;
            /**
             * Score as an int. When it is never set it stays 0, so a missing score reads as 0:0.
             */
            public int home_scores_0;
            public int away_scores_0;

            public String getCompetition_name() {
                return competition_name;
            }

            public void setCompetition_name(String competition_name) {
                this.competition_name = competition_name;
            }

            public String getMatch_time() {
                return match_time;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public String getHome_team_name() {
                return home_team_name;
            }

            public void setHome_team_name(String home_team_name) {
                this.home_team_name = home_team_name;
            }

            public String getHome_team_color() {
                return home_team_color;
            }

            public void setHome_team_color(String home_team_color) {
                this.home_team_color = home_team_color;
            }

            public String getAway_team_name() {
                return away_team_name;
            }

            public void setAway_team_name(String away_team_name) {
                this.away_team_name = away_team_name;
            }

            public String getAway_team_color() {
                return away_team_color;
            }

            public void setAway_team_color(String away_team_color) {
                this.away_team_color = away_team_color;
            }

            /**
             * Returns 0 for a match whose score was never assigned.
             */
            public int getHome_scores_0() {
                return home_scores_0;
            }

            public void setHome_scores_0(int home_scores_0) {
                this.home_scores_0 = home_scores_0;
            }

            public int getAway_scores_0() {
                return away_scores_0;
            }

            public void setAway_scores_0(int away_scores_0) {
                this.away_scores_0 = away_scores_0;
            }

            public String getAsia_odds() {
                return asia_odds;
            }

            public void setAsia_odds(String asia_odds) {
                this.asia_odds = asia_odds;
            }

            public String getAsia_text() {
                return asia_text;
            }

            public void setAsia_text(String asia_text) {
                this.asia_text = asia_text;
            }

            public String getAsia_color() {
                return asia_color;
            }

            public void setAsia_color(String asia_color) {
                this.asia_color = asia_color;
            }

            public String getBs_odds() {
                return bs_odds;
            }

            public void setBs_odds(String bs_odds) {
                this.bs_odds = bs_odds;
            }



            public String getBs_text() {
                return bs_text;
            }

            public void setBs_text(String bs_text) {
                this.bs_text = bs_text;
            }

            public String getBs_color() {
                return bs_color;
            }

            public void setBs_color(String bs_color) {
                this.bs_color = bs_color;
            }
        }
    }

    /**
     * Holds one list of past matches for the home side. Its structure is the same as
     * HistoryAwayBean, but it uses its own element class.
     */
    public static class HistoryHomeBean {

        public List<HistoryHomeMatchesBean> history_home_matches;

        public List<HistoryHomeMatchesBean> getHistory_home_matches() {
            return history_home_matches;
        }

        public void setHistory_home_matches(List<HistoryHomeMatchesBean> history_home_matches) {
            this.history_home_matches = history_home_matches;
        }

        /**
         * Same fields as HistoryAwayMatchesBean, but not the same type. Code that handles both
         * needs separate overloads or a field copy.
         */
        public static class HistoryHomeMatchesBean {

            public String competition_name;
            public String match_time;
            public String home_team_name;
            public String home_team_color;
            public String away_team_name;
            public String away_team_color;
            public String asia_text;
            public String asia_color;
            public String bs_text;
            public String bs_color;
            public String asia_odds;
            public String bs_odds;
            /**
             * Defaults to 0 like the other score ints; nothing marks whether it was set.
             */
            public int home_scores_0;
            public int away_scores_0;


            public String getCompetition_name() {
                return competition_name;
            }

            public void setCompetition_name(String competition_name) {
                this.competition_name = competition_name;
            }

            public String getMatch_time() {
                return match_time;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public String getHome_team_name() {
                return home_team_name;
            }

            public void setHome_team_name(String home_team_name) {
                this.home_team_name = home_team_name;
            }

            public String getHome_team_color() {
                return home_team_color;
            }

            public void setHome_team_color(String home_team_color) {
                this.home_team_color = home_team_color;
            }

            public String getAway_team_name() {
                return away_team_name;
            }

            public void setAway_team_name(String away_team_name) {
                this.away_team_name = away_team_name;
            }

            public String getAway_team_color() {
                return away_team_color;
            }

            public void setAway_team_color(String away_team_color) {
                this.away_team_color = away_team_color;
            }

            public int getHome_scores_0() {
                return home_scores_0;
            }

            public void setHome_scores_0(int home_scores_0) {
                this.home_scores_0 = home_scores_0;
            }

            public int getAway_scores_0() {
                return away_scores_0;
            }

            public void setAway_scores_0(int away_scores_0) {
                this.away_scores_0 = away_scores_0;
            }

            public String getAsia_odds() {
                return asia_odds;
            }

            public void setAsia_odds(String asia_odds) {
                this.asia_odds = asia_odds;
            }


            public String getAsia_text() {
                return asia_text;
            }

            public void setAsia_text(String asia_text) {
                this.asia_text = asia_text;
            }

            public String getAsia_color() {
                return asia_color;
            }

            public void setAsia_color(String asia_color) {
                this.asia_color = asia_color;
            }

            public String getBs_odds() {
                return bs_odds;
            }

            public void setBs_odds(String bs_odds) {
                this.bs_odds = bs_odds;
            }

            public String getBs_text() {
                return bs_text;
            }

            public void setBs_text(String bs_text) {
                this.bs_text = bs_text;
            }

            public String getBs_color() {
                return bs_color;
            }

            public void setBs_color(String bs_color) {
                this.bs_color = bs_color;
            }
        }
    }

    /**
     * Head-to-head data: two label strings, four int counters and a list of past meetings.
     */
    public static class HistoryVsBean {


        /**
         * A label for the left end of a scale. It is not derived from the team names here.
         */
        public String scale_name_left;

        public String scale_name_right;


        /**
         * The win, draw and lost counters are independent ints. Nothing here makes them sum to
         * history_vs_matches.size().
         */
        public int history_vs_win;

        public int history_vs_draw;

        public int history_vs_lost;

        /**
         * A separate int counter that defaults to 0. Nothing here links it to the other counters.
         */
        public int history_vs_curr;




        /**
         * Past meetings. It may be null even when the counters are nonzero, since no code ties the
         * two together.
         */
        public List<HistoryVsMatchesBean> history_vs_matches;

        public String getScale_name_left() {
            return scale_name_left;
        }

        public void setScale_name_left(String scale_name_left) {
            this.scale_name_left = scale_name_left;
        }

        public String getScale_name_right() {
            return scale_name_right;
        }

        public void setScale_name_right(String scale_name_right) {
            this.scale_name_right = scale_name_right;
        }

        public int getHistory_vs_win() {
            return history_vs_win;
        }

        public void setHistory_vs_win(int history_vs_win) {
            this.history_vs_win = history_vs_win;
        }

        public int getHistory_vs_draw() {
            return history_vs_draw;
        }

        public void setHistory_vs_draw(int history_vs_draw) {
            this.history_vs_draw = history_vs_draw;
        }

        public int getHistory_vs_lost() {
            return history_vs_lost;
        }

        public void setHistory_vs_lost(int history_vs_lost) {
            this.history_vs_lost = history_vs_lost;
        }

        public int getHistory_vs_curr() {
            return history_vs_curr;
        }

        public void setHistory_vs_curr(int history_vs_curr) {
            this.history_vs_curr = history_vs_curr;
        }

        public List<HistoryVsMatchesBean> getHistory_vs_matches() {
            return history_vs_matches;
        }

        public void setHistory_vs_matches(List<HistoryVsMatchesBean> history_vs_matches) {
            this.history_vs_matches = history_vs_matches;
        }

        /**
         * Third copy of the past-match shape. The field names match the home and away variants, so
         * a change to one shape should be made in all three.
         */
        public static class HistoryVsMatchesBean {


            public String competition_name;
            public String match_time;
            public String home_team_name;
            public String home_team_color;
            public String away_team_name;
            public String away_team_color;
            public String asia_text;
            public String asia_color;
            public String bs_text;
            public String bs_color;
            public String asia_odds;
            public String bs_odds;
            /**
             * int score that defaults to 0 when never set.
             */
            public int home_scores_0;
            public int away_scores_0;

            public String getCompetition_name() {
                return competition_name;
            }

            public void setCompetition_name(String competition_name) {
                this.competition_name = competition_name;
            }

            public String getMatch_time() {
                return match_time;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public String getHome_team_name() {
                return home_team_name;
            }

            public void setHome_team_name(String home_team_name) {
                this.home_team_name = home_team_name;
            }

            public String getHome_team_color() {
                return home_team_color;
            }

            public void setHome_team_color(String home_team_color) {
                this.home_team_color = home_team_color;
            }

            public String getAway_team_name() {
                return away_team_name;
            }

            public void setAway_team_name(String away_team_name) {
                this.away_team_name = away_team_name;
            }

            public String getAway_team_color() {
                return away_team_color;
            }

            public void setAway_team_color(String away_team_color) {
                this.away_team_color = away_team_color;
            }

            public int getHome_scores_0() {
                return home_scores_0;
            }

            public void setHome_scores_0(int home_scores_0) {
                this.home_scores_0 = home_scores_0;
            }

            public int getAway_scores_0() {
                return away_scores_0;
            }

            public void setAway_scores_0(int away_scores_0) {
                this.away_scores_0 = away_scores_0;
            }

            public String getAsia_odds() {
                return asia_odds;
            }

            public void setAsia_odds(String asia_odds) {
                this.asia_odds = asia_odds;
            }

            public String getAsia_text() {
                return asia_text;
            }

            public void setAsia_text(String asia_text) {
                this.asia_text = asia_text;
            }

            public String getAsia_color() {
                return asia_color;
            }

            public void setAsia_color(String asia_color) {
                this.asia_color = asia_color;
            }

            public String getBs_odds() {
                return bs_odds;
            }

            public void setBs_odds(String bs_odds) {
                this.bs_odds = bs_odds;
            }


            public String getBs_text() {
                return bs_text;
            }

            public void setBs_text(String bs_text) {
                this.bs_text = bs_text;
            }

            public String getBs_color() {
                return bs_color;
            }

            public void setBs_color(String bs_color) {
                this.bs_color = bs_color;
            }
        }
    }

    /**
     * Two Integer lists and an int max. Nothing checks that the lists have equal length or that
     * max bounds their values.
     */
    public static class GoalDistributionBean {

        /**
         * Stored, not computed. Recomputing it from home and away would change what readers get if
         * the stored value differs.
         */
        public int max;
        /**
         * Boxed Integers, so an element can be null and must be checked before unboxing.
         */
        public List<Integer> home;
        public List<Integer> away;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        /**
         * Returns the live list. Edits made through it change this entity.
         */
        public List<Integer> getHome() {
            return home;
        }

        public void setHome(List<Integer> home) {
            this.home = home;
        }

        public List<Integer> getAway() {
            return away;
        }

        public void setAway(List<Integer> away) {
            this.away = away;
        }
    }

    /**
     * Team identities, with int ids and String names and logos.
     */
    public static class TeamInfoBean {

        /**
         * An int id, defaulting to 0 when never set. That is indistinguishable from an id of 0.
         */
        public int home_team_id;
        public String home_team_name;
        /**
         * Logo held as a String; nothing here checks its content.
         */
        public String home_team_logo;
        /**
         * Same default rule as home_team_id: 0 when never set.
         */
        public int away_team_id;
        public String away_team_name;
        public String away_team_logo;

        public int getHome_team_id() {
            return home_team_id;
        }

        public void setHome_team_id(int home_team_id) {
            this.home_team_id = home_team_id;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public void setHome_team_logo(String home_team_logo) {
            this.home_team_logo = home_team_logo;
        }

        public int getAway_team_id() {
            return away_team_id;
        }

        public void setAway_team_id(int away_team_id) {
            this.away_team_id = away_team_id;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public String getAway_team_logo() {
            return away_team_logo;
        }

        public void setAway_team_logo(String away_team_logo) {
            this.away_team_logo = away_team_logo;
        }
    }
}
