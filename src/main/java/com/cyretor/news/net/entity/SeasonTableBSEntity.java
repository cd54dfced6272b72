package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * Standings of a cup season: one table per group. The rows have the same fields as the league
 * table rows.
 */
public class SeasonTableBSEntity implements UnProguard {

    public ArrayList<GroupEntity> data;

    public static class GroupEntity implements UnProguard {
        public String group_name;
        public ArrayList<SeasonTableEntity.SeasonDataEntity> team_list;
    }
}
