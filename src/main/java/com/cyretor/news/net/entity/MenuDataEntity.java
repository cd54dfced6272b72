package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

/**
 * One row of the Me tab's menus: its name, its icon (the drawable "ic_" + menu_ico_name), what it
 * opens (menu_code names the screen; "web" opens menu_url) and whether that needs a login
 * (need_login 1).
 */
public class MenuDataEntity implements UnProguard {

    private String menu_name;
    private String menu_ico_name;
    private String menu_code;
    private String menu_url;
    private int need_login;

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_ico_name() {
        return menu_ico_name;
    }

    public String getMenu_code() {
        return menu_code;
    }

    public String getMenu_url() {
        return menu_url;
    }

    public int getNeed_login() {
        return need_login;
    }
}
