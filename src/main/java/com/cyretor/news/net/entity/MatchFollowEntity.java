/*
 * Holds one page of followed matches along with its paging fields. The page and its
 * MatchDataEntity rows are Serializable, so they can be serialized as a whole, and getDataList
 * hands the rows to the BaseWrapper override.
 */
package com.cyretor.news.net.entity;

import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchFollowEntity extends BaseWrapper implements UnProguard, Serializable {

    public int current_page;
    public ArrayList<MatchDataEntity> data;
    public String first_page_url;
    public String from;
    public int last_page;
    public String last_page_url;
    public String next_page_url;
    public String path;
    public int per_page;
    public String prev_page_url;
    public int to;
    public int total;

    /**
     * Declares the same fields as MatchDetailEntity.DateEntity but is a separate type, so one
     * cannot be assigned to the other and a field added to one is not added to the other.
     */
    public static class MatchDataEntity implements UnProguard ,Serializable{

        public String match_id;
        public String home_team_logo;
        public String away_team_logo;
        public String match_time_zh;
        public String competition_id;
        public String competition_name;
        public String home_scores_1;
        public String away_scores_1;
        /**
         * As in the detail entity, home_scores_4 is an int but away_scores_4 is a String.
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

    @Override
    public List getDataList() {
        return data;
    }
}
