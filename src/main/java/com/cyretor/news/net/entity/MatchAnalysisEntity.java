package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * Bundles analysis data for one match: injuries, after_match lists, head-to-head and per-side
 * history, team identity, and two table summaries. Each section is its own nested type, and most
 * split their data into home and away parts. A missing section leaves only that field null, while
 * the others remain usable.
 */
public class MatchAnalysisEntity implements UnProguard {

    public InjuryDataEntity injury;
    public AfterDataEntity after_match;
    public HistoryDataEntity history_vs;
    public HistoryHometEntity history_home;

    public HistoryAwayEntity history_away;
    public TeamInfoEntity team_info;
    public HomeTableEntity competition_home_table;
    public AwayTableEntity competition_away_table;

    /**
     * The home and away injury lists share one row type, and either one may be null or empty on
     * its own.
     */
    public static class InjuryDataEntity implements UnProguard {
        public ArrayList<InjuryListEntity> injury_home;
        public ArrayList<InjuryListEntity> injury_away;

    }

    public static class InjuryListEntity implements UnProguard {
        public String player_id;
        public String player_name;
        public String player_logo;
        public String player_reason;
        public int reason_type;

    }

    /**
     * Home and away lists share AfterListEntity, whose interval and match_time are both kept as
     * Strings.
     */
    public static class AfterDataEntity implements UnProguard {
        public ArrayList<AfterListEntity> home_after_match;
        public ArrayList<AfterListEntity> away_after_match;
    }

    public static class AfterListEntity implements UnProguard {
        public String match_id;
        public String match_away_team_name;
        public String match_time;
        public String match_home_team_name;
        public String competition_name;
        public String interval;

    }

    /**
     * Win, draw, loss and history_vs_curr counts are separate ints that sit beside the
     * history_vs_matches rows; nothing here derives the counts from the rows.
     */
    public static class HistoryDataEntity implements UnProguard {
        public ArrayList<HistoryListEntity> history_vs_matches;
        public String scale_name_left;
        public String scale_name_right;
        public int history_vs_curr;
        public int history_vs_lost;
        public int history_vs_draw;
        public int history_vs_win;


    }

    /**
     * Holds one list of HistoryListEntity rows; HistoryAwayEntity below has the same shape under
     * its own field name.
     */
    public static class HistoryHometEntity implements UnProguard {
        public ArrayList<HistoryListEntity> history_home_matches;
    }

    public static class HistoryAwayEntity implements UnProguard {
        public ArrayList<HistoryListEntity> history_away_matches;
    }


    /**
     * Scores are Strings, so any comparison or total needs parsing first.
     */
    public static class HistoryListEntity implements UnProguard {
        public String competition_name;
        public String match_time;
        public String home_team_name;
        public String home_scores_0;
        public String away_team_name;
        public String away_scores_0;

    }

    public static class TeamInfoEntity implements UnProguard {
        public String home_team_logo;
        public String away_team_logo;
        public String home_team_id;
        public String away_team_id;
        public String home_team_name;
        public String away_team_name;

    }

    /**
     * HomeTableEntity and AwayTableEntity match field for field, and each splits one team's
     * figures into home, away and all TableEntity rows.
     */
    public static class HomeTableEntity implements UnProguard {

        public TableEntity home;
        public TableEntity away;
        public TableEntity all;
    }

    public static class AwayTableEntity implements UnProguard {

        public TableEntity home;
        public TableEntity away;
        public TableEntity all;
    }

    /**
     * Every figure, including played, pts and won_rate, is a String; numeric use needs a parse
     * that copes with null or non-numeric text.
     */
    public static class TableEntity implements UnProguard {
        public String played;
        public String won;
        public String lost;
        public String drawn;
        public String pts;
        public String won_rate;
        public String position;
    }
}
