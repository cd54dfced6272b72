/*
 * Groups a team's matches into MatchDataEntity buckets, each labelled by the manth string and
 * holding a list of MatchListEntity fixtures. MatchListEntity is a sibling nested class rather
 * than one nested in the bucket, so it can be referenced on its own.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class TeamMatchEntity implements UnProguard {

    public ArrayList<MatchDataEntity> matches;

    public static class MatchDataEntity implements UnProguard {

        public String manth;
        public ArrayList<MatchListEntity> match_list;
        /**
         * Starts true for every new bucket, unlike the flags in TeamHonorEntity and
         * StatsMenuEntity, which default to false.
         */
        public boolean isOpen = true;
    }

    public static class MatchListEntity implements UnProguard {

        public String match_id;
        public String competition_id;
        public String season_id;
        public String home_team_id;
        public String away_team_id;
        public long match_time;
        public int status_id;
        public String match_time_zh;
        public String open_time_zh;
        public String open_time;
        public String home_scores_0;
        public String home_scores_1;
        public String home_scores_4;
        public String away_scores_0;
        public String away_scores_1;
        public String away_scores_4;
        public String competition_name;
        public int cur_round;
        public String home_team_logo;
        public String home_team_name;
        public String away_team_logo;
        public String away_team_name;
        public int is_push;
    }
}
