package com.cyretor.news.main.me.userLevel.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * The user's level page: level 0 to 6, the rank title, the growth value and how far
 * it is to the next level (percent 0 to 100), the rights of the levels and the ways to earn
 * growth value.
 */
public class LevelIndexEntity implements UnProguard {

    private int level;
    private String rank;
    private String grow_value;
    private String level_text;
    private int percent;
    private String rank_rule;
    private List<LevelRightBean> level_right;
    private List<GrowValueBean> grow_value_list;

    public int getLevel() {
        return level;
    }

    public String getRank() {
        return rank;
    }

    public String getGrow_value() {
        return grow_value;
    }

    public String getLevel_text() {
        return level_text;
    }

    public int getPercent() {
        return percent;
    }

    public String getRank_rule() {
        return rank_rule;
    }

    public List<LevelRightBean> getLevel_right() {
        return level_right;
    }

    public List<GrowValueBean> getGrow_value_list() {
        return grow_value_list;
    }

    /**
     * One right a level brings; is_open 1 when the user's level has it.
     */
    public static class LevelRightBean implements UnProguard {
        private String img;
        private String title;
        private int is_open;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_open() {
            return is_open;
        }
    }

    /**
     * One way to earn growth value and how much it gives.
     */
    public static class GrowValueBean implements UnProguard {
        private String title;
        private String desc;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getValue() {
            return value;
        }
    }
}
