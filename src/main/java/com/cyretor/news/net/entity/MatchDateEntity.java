package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * Holds the list of dates, each in two string forms, plus an int has_match flag.
 */
public class MatchDateEntity implements UnProguard {

    public ArrayList<DateEntity> date;
    public int has_match;

    public static class DateEntity implements UnProguard {
        public String date_w;
        public String date_ymd;
    }

}
