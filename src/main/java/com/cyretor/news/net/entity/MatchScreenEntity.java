package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * Groups competition filters by area. Each area's isOpen starts true while each competition's
 * isSelect starts false, so areas begin expanded with nothing selected.
 */
public class MatchScreenEntity implements UnProguard {

    public ArrayList<FilterDataEntity> filter_list;

    public static class FilterDataEntity implements UnProguard {
        public String area_name;
        public ArrayList<MatchDataEntity> competition_list;
        public boolean isOpen = true;
    }

    public static class MatchDataEntity implements UnProguard {
        public String competition_id;
        public String short_name_zh;
        public boolean isSelect = false;
    }
}
