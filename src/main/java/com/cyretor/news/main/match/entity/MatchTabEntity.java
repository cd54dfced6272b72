package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * The tabs of a match detail screen: menu_name is the title, menu_ident picks the page (imlive,
 * tlive, analysis, odds, plan, lineup, realtime).
 */
public class MatchTabEntity {

    private List<MenuListBean> menu_list;

    public List<MenuListBean> getMenu_list() {
        return menu_list;
    }

    public static class MenuListBean {

        private String menu_name;
        private String menu_ident;

        public String getMenu_name() {
            return menu_name;
        }

        public String getMenu_ident() {
            return menu_ident;
        }
    }
}
