package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * Holds named groups of rows, each row giving a name, home and away values and a unit, all as
 * Strings.
 */
public class MatchRealEntitiy implements UnProguard {

    public ArrayList<RealListEntity> realtime;

    public static class RealListEntity implements UnProguard {
        public String real_name;
        public ArrayList<RealDataEntity> real_list;
    }


    public static class RealDataEntity implements UnProguard {
        public String name;
        public String home;
        public String away;
        public String unit;
    }
}
