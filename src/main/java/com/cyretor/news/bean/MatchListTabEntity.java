/*
 * Holds one int per tab of a match odds menu, each behind a plain getter and setter, with no logic
 * of its own.
 */
package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

/**
 * @desc 赔率详情tab菜单
 */

public class MatchListTabEntity implements UnProguard {

    /**
     * Each field is an int that reads 0 until set. The class gives the values no meaning, checks
     * no range and ties no field to another, so any reading as a flag or an order is up to the
     * caller.
     */
    private int football_beidan;
    private int lottery;
    private int football_lottery;
    private int match_odds;
    private int match_plan;
    private int asia_index;
    private int european_index;
    private int size_of_ball;
    private int only_plan;

    public int getFootball_beidan() {
        return football_beidan;
    }

    public void setFootball_beidan(int football_beidan) {
        this.football_beidan = football_beidan;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public int getFootball_lottery() {
        return football_lottery;
    }

    public void setFootball_lottery(int football_lottery) {
        this.football_lottery = football_lottery;
    }

    public int getMatch_odds() {
        return match_odds;
    }

    public void setMatch_odds(int match_odds) {
        this.match_odds = match_odds;
    }

    public int getMatch_plan() {
        return match_plan;
    }

    public void setMatch_plan(int match_plan) {
        this.match_plan = match_plan;
    }

    public int getAsia_index() {
        return asia_index;
    }

    public void setAsia_index(int asia_index) {
        this.asia_index = asia_index;
    }

    public int getEuropean_index() {
        return european_index;
    }

    public void setEuropean_index(int european_index) {
        this.european_index = european_index;
    }

    public int getSize_of_ball() {
        return size_of_ball;
    }

    public void setSize_of_ball(int size_of_ball) {
        this.size_of_ball = size_of_ball;
    }

    public int getOnly_plan() {
        return only_plan;
    }

    public void setOnly_plan(int only_plan) {
        this.only_plan = only_plan;
    }
}
