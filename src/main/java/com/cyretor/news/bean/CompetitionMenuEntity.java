/*
 * The left-hand menu of competitions: a list of entries, each holding a competition id and its
 * short_name_zh text.
 */
package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * @desc 赛事左边菜单
 */
public class CompetitionMenuEntity implements UnProguard {

    public ArrayList<CompetitionEntity> competition_list;

    public static class CompetitionEntity implements UnProguard {
        public String competition_id;
        public String short_name_zh;
    }
}
