/*
 * Carries a menu list whose items each hold an identification, a name and an isSelect flag;
 * StatsListEntity also implements Serializable.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;

public class StatsMenuEntity implements UnProguard {

    public ArrayList<StatsListEntity> menu_list;

    public static class StatsListEntity implements UnProguard,Serializable {

        public String identification;
        public String name;
        public boolean isSelect;
    }
}
