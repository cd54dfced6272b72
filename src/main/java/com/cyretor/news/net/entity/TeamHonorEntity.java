/*
 * Lists honours, each with a logo, a name, a season_number string and a seasons list; mIsExpand
 * starts false on every new HonorDataEntity.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class TeamHonorEntity implements UnProguard {

    public ArrayList<HonorDataEntity> honor_list;

    public static class HonorDataEntity implements UnProguard {
        
        public String logo;
        public String name;
        public String season_number;
        public ArrayList<String> seasons;
        public boolean mIsExpand = false;
    }
}
