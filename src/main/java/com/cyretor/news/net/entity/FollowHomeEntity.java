/*
 * Pairs a home team with a list of followed teams, and both levels are Serializable so the whole
 * object can be serialized as one.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowHomeEntity implements UnProguard, Serializable {

    public HomeEntity home_team;
    public ArrayList<TeamEntity> follow_team;

    public static class HomeEntity implements UnProguard, Serializable {
        /**
         * team_id is a String here but an int in TeamEntity below, so comparing the two needs a
         * conversion.
         */
        public String team_id;
        public String logo;
        public String name_zh;
        public int is_push;
        public int is_home_team;

        /**
         * Starts false and is never set by the code here.
         */
        public boolean isOpen = false;
    }

    public static class TeamEntity implements UnProguard ,Serializable{
        public int team_id;
        public String logo;
        public String name_zh;
        public int is_push;
        public int is_home_team;

        public boolean isOpen = false;

    }
}
