/*
 * Describes a three-level menu of areas, then the competitions in each area, then the seasons of
 * each competition.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class DataMenuEntity implements UnProguard {

    public ArrayList<FilterDataEntity> season_filter_list;

    public static class FilterDataEntity implements UnProguard {
        public String area_name;
        public ArrayList<CompetitionDataEntity> competition_list;
    }

    public static class CompetitionDataEntity implements UnProguard {
        public String competition_id;
        public String short_name_zh;
        public int is_hot;
        public ArrayList<SeasonDataEntity> season_list;

        /**
         * Position within season_list, starting at 0 (the first entry); callers must keep it below
         * the size of season_list.
         */
        public int selectPostion =0;
    }


    public static class SeasonDataEntity implements UnProguard {
        public String season_id;
        public String season;
    }
}
