package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * The header content of a news channel: entry menus, banners and matches. Any part may be absent.
 */
public class NewsChanDetailEntity implements UnProguard {

    private List<MenuBean> menu;
    private List<BannerListEntity.BannerBean> banner;
    private List<MatchBean> match_list;

    public List<MenuBean> getMenu() {
        return menu;
    }

    public List<BannerListEntity.BannerBean> getBanner() {
        return banner;
    }

    public List<MatchBean> getMatch_list() {
        return match_list;
    }

    /**
     * An entry of the channel. jump_code 1 (MenuUtil.WEB) opens jump_data as a web page, 2
     * (MenuUtil.NATIVE) opens the screen named by jump_data; need_login 1 asks for a login first.
     */
    public static class MenuBean {
        private String title;
        private String icon;
        private int jump_code;
        private String jump_data;
        private int need_login;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getJump_code() {
            return jump_code;
        }

        public String getJump_data() {
            return jump_data;
        }

        public int getNeed_login() {
            return need_login;
        }
    }

    /**
     * A match of the channel's competition.
     */
    public static class MatchBean {
        private int match_id;
        private String match_time;
        private String status_zh;
        private String home_team_name;
        private String home_team_logo;
        private String away_team_name;
        private String away_team_logo;
        private String score;

        public int getMatch_id() {
            return match_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getStatus_zh() {
            return status_zh;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public String getAway_team_logo() {
            return away_team_logo;
        }

        public String getScore() {
            return score;
        }
    }
}
