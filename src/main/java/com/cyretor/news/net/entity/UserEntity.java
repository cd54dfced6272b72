package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.io.Serializable;

/**
 * The logged-in user, as login, third-party login, phone binding and user info return it.
 */
public class UserEntity implements UnProguard, Serializable {

    public int user_id;
    public String token;
    public String nickname;
    public String avatar;
    public String mobile;
    /**
     * The stored profile, as upd_user_info sent it: sex (UserInfoActivity.SEX_*), the picked city's ids, yyyy-MM-dd.
     */
    public int sex;
    public String province_id;
    public String city_id;
    public String birthday;
    /**
     * The push alias set at login; it is deleted again at log-out.
     */
    public String alias;
    /**
     * "login" for a finished login; "wechat" or "qq" for a third-party account that still needs a phone.
     */
    public String do_type;
    public String open_id;
    public String imid;
    public String imtoken;
    public HomeTeamEntity home_team;

    public static class HomeTeamEntity implements UnProguard, Serializable {
        public int team_id;
        public String name_zh;
    }
}
