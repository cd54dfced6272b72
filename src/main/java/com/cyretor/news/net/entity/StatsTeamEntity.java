/*
 * Models one page of team statistics: paging counters and links, with the team rows returned
 * through getDataList as a raw List. Each row's position, number and team_id are Strings that need
 * parsing before numeric use.
 */
package com.cyretor.news.net.entity;

import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.proguard.UnProguard;

import java.util.ArrayList;
import java.util.List;

public class StatsTeamEntity extends BaseWrapper implements UnProguard {

    public int total;
    public int per_page;
    public int current_page;
    public String next_page_url;
    public String prev_page_url;
    public ArrayList<TeamListEntity> data;

    @Override
    public List getDataList() {
        return data;
    }

    public static class TeamListEntity implements UnProguard {

        public String position;
        public String team_name;
        public String team_logo;
        public String team_id;
        public String number;
    }
}
