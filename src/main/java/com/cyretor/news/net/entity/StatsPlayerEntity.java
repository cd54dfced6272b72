/*
 * Models one page of player statistics: paging counters and links, plus a list of player rows.
 * getDataList returns that list to BaseWrapper as a raw List. Every row field is a String,
 * including number, so numeric use needs parsing.
 */
package com.cyretor.news.net.entity;

import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.proguard.UnProguard;

import java.util.ArrayList;
import java.util.List;

public class StatsPlayerEntity extends BaseWrapper implements UnProguard {

    public int total;
    public int per_page;
    public int current_page;
    public String next_page_url;
    public String prev_page_url;
    public ArrayList<PlayerListEntity> data;

    @Override
    public List getDataList() {
        return this.data;
    }

    public static class PlayerListEntity implements UnProguard {

        public String number;
        public String player_id;
        public String player_logo;
        public String player_name;
        public String team_id;
        public String team_name;
        public String number_str;
        public String position;
    }
}
