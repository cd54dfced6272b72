package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

/**
 * Holds the detail of one match together with a liveSwich int and a jump_tab string. DateEntity
 * mixes field types, so callers must read each field with the type declared here.
 */
public class MatchDetailEntity implements UnProguard {


    public DateEntity match_info;
    public int liveSwich;
    public String jump_tab;

    public static class DateEntity implements UnProguard {
        public String match_id;
        public String home_team_logo;
        public String away_team_logo;
        public String match_time_zh;
        public String competition_id;
        public String competition_name;
        public String home_scores_1;
        public String away_scores_1;
        /**
         * home_scores_4 is an int while away_scores_4 is a String, and open_time is a long while
         * open_time_zh is an int; code that treats the two sides alike must convert one of them.
         */
        public int home_scores_4;
        public String away_scores_4;
        public String home_team_id;
        public String away_team_id;
        public long open_time;
        public int open_time_zh;
        public int status_id;
        public int is_push ;
        public int cur_round;
        public String season_id;
        public String home_team_name;
        public String away_team_name;
        public long match_time;
        public String away_scores_0;
        public String home_scores_0;
    }

}
