/*
 * A flat, Serializable record of one team's profile: ids, names in two forms, venue facts, and
 * won/drawn/lost as Strings. It also holds a long market_value with its currency kept separately,
 * plus the int flags national and is_follow.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.io.Serializable;

public class TeamDetailEntity implements UnProguard, Serializable {

    public int national;
    public String team_id;
    public String team_logo;
    public String team_name_zh;
    public String team_name_en;
    public String country;
    public String analysis;
    public String venue_name;
    public String venue_capacity;
    public String found;
    public String won;
    public String drawn;
    public String lost;
    public String market_value_currency;
    public long market_value;
    public String venue_remark;
    public String analysis_remark;
    public String ranking;
    public String ranking_remark;
    public int is_follow;
}
