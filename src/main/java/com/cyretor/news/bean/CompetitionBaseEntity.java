/*
 * Plain data holder for a competition's base facts: Chinese and English names, a logo, and team,
 * goal, player and market figures. Every value is kept as a string behind a getter and setter,
 * with no checks or conversion.
 */
package com.cyretor.news.bean;

public class CompetitionBaseEntity {

    private String name_zh;
    private String name_en;
    private String logo;
    /**
     * The counts are strings, so callers must parse them before doing arithmetic, and they read
     * null for any value never set.
     */
    private String team_num;
    private String goal_num;
    private String player_num;
    /**
     * Value, number and unit are stored as three separate strings, and this class never joins or
     * formats them.
     */
    private String market_value;
    private String market_num;
    private String market_unit;

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getGoal_num() {
        return goal_num;
    }

    public void setGoal_num(String goal_num) {
        this.goal_num = goal_num;
    }

    public String getPlayer_num() {
        return player_num;
    }

    public void setPlayer_num(String player_num) {
        this.player_num = player_num;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getMarket_num() {
        return market_num;
    }

    public void setMarket_num(String market_num) {
        this.market_num = market_num;
    }

    public String getMarket_unit() {
        return market_unit;
    }

    public void setMarket_unit(String market_unit) {
        this.market_unit = market_unit;
    }
}
