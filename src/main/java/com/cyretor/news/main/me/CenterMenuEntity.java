package com.cyretor.news.main.me;

import com.king.common.proguard.UnProguard;
import com.cyretor.news.net.entity.MenuDataEntity;

import java.util.List;

/**
 * The Me tab's centre menu (/api/center_menu_n): the two menu lists and whether recharging is
 * offered (menus.red_status 1, which ApiViewUtil.isShowRecharge reads from the cached JSON), and
 * the logged-in user's coin balance and level.
 */
public class CenterMenuEntity implements UnProguard {

    private MenusBean menus;
    private UserInfoBean user_info;

    public MenusBean getMenus() {
        return menus;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class MenusBean implements UnProguard {
        private List<MenuDataEntity> up_list;
        private List<MenuDataEntity> down_list;

        public List<MenuDataEntity> getUp_list() {
            return up_list;
        }

        public List<MenuDataEntity> getDown_list() {
            return down_list;
        }
    }

    /**
     * Absent when nobody is logged in.
     */
    public static class UserInfoBean implements UnProguard {
        private String red_money;
        private int level;

        public String getRed_money() {
            return red_money;
        }

        public int getLevel() {
            return level;
        }
    }
}
