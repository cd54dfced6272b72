/*
 * Describes a season menu of areas, their competitions and each competition's seasons, with the
 * whole tree Serializable. Each competition also holds picker data, a current season label in
 * mCurContent, a type set to LS_TYPE or BS_TYPE, and a position. getSeasonid maps the label in
 * mCurContent back to its season id.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;
import com.cyretor.news.bean.Pickers;

import java.io.Serializable;
import java.util.ArrayList;

public class SeasonMenuEntity implements UnProguard, Serializable {

    public ArrayList<SeasonFilterEntity> season_filter_list;

    public static class SeasonFilterEntity implements UnProguard,Serializable {
        public String area_name;
        public ArrayList<CompetitionEntity> competition_list;
    }

    public static class CompetitionEntity implements UnProguard,Serializable {

        public String curr_season_id;
        /**
         * Starts empty, so getSeasonid returns "" until it is set to a label present in
         * season_list.
         */
        public String mCurContent="";
        public static final int LS_TYPE = 1;
        public static final int BS_TYPE = 2;
        /**
         * Expected to hold LS_TYPE or BS_TYPE; setType stores any int without checking it.
         */
        private int type;
        public int posion;
        public String getCurr_season_id() {
            return curr_season_id;
        }

        public void setCurr_season_id(String curr_season_id) {
            this.curr_season_id = curr_season_id;
        }

        public ArrayList<Pickers> mPickerList = new ArrayList<>(); //选择器数据
        public String competition_id;
        public String short_name_zh;
        public int is_hot;
        public ArrayList<SeasonListEntity> season_list;
        /**
         * Scans season_list in order and returns the first season_id whose season equals
         * mCurContent, or "" if none does. For example, with rows {id1, S1} and {id2, S2} and
         * mCurContent "S2", it returns id2. season_list and every season in it must be non-null,
         * since the loop iterates the list and calls equals on each season.
         */
        public String getSeasonid(){
            for (SeasonListEntity bl:season_list
                    ) {
                if (bl.season.equals(mCurContent)){
                    return bl.season_id;
                }
            }
            return "";
        }
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class SeasonListEntity implements UnProguard,Serializable {
        public String season_id;
        public String season;
    }
}
