/*
 * Models one page of a season standings response: paging counters and links, a list of Area
 * entries that each pair a promotion name with a colour, and a list of table rows. getDataList
 * hands the rows to the BaseWrapper contract as a raw List, and getArea exposes the area list.
 * Both return the held references, which stay null when unset.
 */
package com.cyretor.news.net.entity;

import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.proguard.UnProguard;

import java.util.ArrayList;
import java.util.List;

public class SeasonTableEntity extends BaseWrapper implements UnProguard {

    public int total;
    public int per_page;
    public int current_page;
    public String next_page_url;
    public String prev_page_url;
    public List<Area> area;
    public ArrayList<SeasonDataEntity> data;

    @Override
    public List getDataList() {
        return this.data;
    }

    public List<Area> getArea() {
        return area;
    }

    public static class SeasonDataEntity implements UnProguard {

        /**
         * Every row value is a String, including counts such as points, goals and won, so callers
         * must parse them before any arithmetic or numeric sorting.
         */
        public String position;
        public String team_id;
        public String draw;
        public String won;
        public String points;
        public String loss;
        public String goals_against;
        public String goals;
        public String team_name;
        public String total;
        public String team_logo;
        public String promotion;
        public String color;

    }


    public static class Area implements UnProguard {
        private String promotion_name;
        private String promotion_color;

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public String getPromotion_color() {
            return promotion_color;
        }

        public void setPromotion_color(String promotion_color) {
            this.promotion_color = promotion_color;
        }
    }
}
