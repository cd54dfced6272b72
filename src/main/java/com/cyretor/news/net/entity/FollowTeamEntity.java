/*
 * Holds the followed teams, each with an id, a logo, a name and a selection flag that starts
 * false.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class FollowTeamEntity implements UnProguard {
    public ArrayList<TeamDataEntity> follow_teams;

    public static class TeamDataEntity implements UnProguard {
        public int team_id;
        public String logo;
        public String name_zh;

        public boolean isSelect = false;
    }
}
