/*
 * Groups teams under the competitions they belong to. Both levels carry an isSelect flag that
 * starts false and is never changed by the code here.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class CompetitionEntity implements UnProguard {

    public ArrayList<CompetitionDataEntity> competitions_teams;
    public static class CompetitionDataEntity implements UnProguard{
        public String competition_id;
        public String short_name_zh;
        public boolean isSelect =false;
        public ArrayList<TeamDataEntity> teams;
    }
    public static class TeamDataEntity implements UnProguard{
        public int team_id;
        public String name_zh;
        public String logo;
        public boolean isSelect =false;
    }

}
