/*
 * A match menu by sport: a list of entries, each holding an id and the name to show, both as text.
 */
package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * @desc 比赛菜单（按运动类型）
 */
public class MatchMenuEntity implements UnProguard {

    public ArrayList<MenuEntity> menu_list;

    public static class MenuEntity implements UnProguard {
        public String id;
        public String name;
    }
}
