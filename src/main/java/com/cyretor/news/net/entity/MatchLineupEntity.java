/*
 * Describes both teams' lineups for a match: names, logos and formation strings at the top level,
 * then starting and alternate players split by side.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class MatchLineupEntity implements UnProguard {


    /**
     * Kept as an int flag rather than a boolean.
     */
    public int confirmed;
    public String home_team_name;
    public String home_team_logo;
    public String away_team_name;
    public String away_team_logo;
    public String home_formation;
    public String away_formation;
    public FirstDataEntity first_formation;
    public AlternateDataEntity alternate_formation;

    public static class FirstDataEntity implements UnProguard {
        public ArrayList<FirstListEntity> home_first;
        public ArrayList<FirstListEntity> away_first;
    }

    /**
     * Declares the away list before the home list, which is the reverse of FirstDataEntity; read
     * each by name, not by position.
     */
    public static class AlternateDataEntity implements UnProguard {
        public ArrayList<AlternateListEntity> away_alternate ;
        public ArrayList<AlternateListEntity> home_alternate ;
    }

    public static class AlternateListEntity implements UnProguard {
        public String player_id;
        public String player_name;
        public String player_logo;
        public String in_player_time;
        public String out_player_time;
    }

    public static class FirstListEntity implements UnProguard {
        public String player_id;
        public String player_logo;
        public String player_name;
        public String player_position;
        public String player_shirt_number;
        public String in_player_time;
        public String out_player_time;
        /**
         * player_x and player_y are ints placing a starter; substitutes carry no position.
         */
        public int player_x;
        public int player_y;

    }


}
