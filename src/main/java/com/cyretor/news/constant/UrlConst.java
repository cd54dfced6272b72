/*
 * Builds every server address from one host and two ports, which are read from system properties
 * when the class loads. BASE_URL is the root for both the page constants and CDN_URL, so all of
 * them follow news.port. SOCKET_URL has its own port and does not follow it. The API constants
 * carry only a path, and callers join each path to BASE_URL.
 */
package com.cyretor.news.constant;

/**
 * Addresses of the app's server. API constants are paths relative to BASE_URL; the page constants are full URLs.
 * The server, its live feed and its CDN answer on this machine: the system properties news.port and news.ws.port
 * choose their ports.
 */
public final class UrlConst {

    /**
     * HOST is written into both BASE_URL and SOCKET_URL, and CDN_URL takes it through BASE_URL, so
     * this one constant moves all of them to another machine.
     */
    public static final String HOST = "127.0.0.1";
    /**
     * Integer.getInteger runs once, when the class is initialised, and returns 18580 when
     * news.port is unset or is not a number. Setting the property after that has no effect. There
     * is no trailing slash: each API path begins with "/", and NewsApplication adds the "/" that
     * Retrofit needs on its base URL.
     */
    public static final String BASE_URL = "http://" + HOST + ":" + Integer.getInteger("news.port", 18580);
    /**
     * Uses the ws scheme and reads news.ws.port on its own, falling back to 18581. Changing
     * news.port alone therefore leaves the live feed on its old port.
     */
    public static final String SOCKET_URL = "ws://" + HOST + ":" + Integer.getInteger("news.ws.port", 18581);
    /**
     * Built from BASE_URL, so the CDN always sits on the same port as the API, under the /cdn
     * path.
     */
    public static final String CDN_URL = BASE_URL + "/cdn";

    // pages
    public static final String PRIVACY_URL = BASE_URL + "/page/privacy";
    /**
     * Unlike the API paths, these page constants already include BASE_URL, so they can be opened
     * as they are without joining.
     */
    public static final String PUBLIC_TREATY = BASE_URL + "/page/treaty";
    public static final String ABOUT_URL = BASE_URL + "/page/about";
    public static final String BUY_PROTOCOL_URL = BASE_URL + "/page/buy_protocol";

    // user
    public static final String SMS_URL = "/api/sms_code";
    /**
     * API paths start here. Each one is joined after BASE_URL, so USER_LOGIN_URL, for example,
     * ends up as the server root followed by /api/login.
     */
    public static final String DO_IMTOKEN = "/api/do_imtoken";
    public static final String USER_LOGIN_URL = "/api/login";
    public static final String USER_THIRD_LOGIN_URL = "/api/third_login";
    public static final String USER_BIND_PHONE_URL = "/api/third_bind_phone";
    public static final String USER_INFO_URL = "/api/user_info";
    public static final String USER_LOGINOUT_URL = "/api/login_out";
    public static final String USER_CANCEL_APPLY = "/api/user_cancel_apply";
    public static final String USER_CANCEL = "/api/user_cancel";
    /**
     * The constant name is used as it stands; the path it holds is /api/refresh_token.
     */
    public static final String REFRESH_OKEN_URL = "/api/refresh_token";
    public static final String UPLOAD_IMAGE_URL = "/api/upload_image";

    // notices and messages
    public static final String NOTICE_LIST_URL = "/api/notice_list";
    /**
     * These notice and message paths are plain strings. Any query parameters are added by the
     * caller, not held in the constant.
     */
    public static final String NOTICE_DETAIL_URL = "/api/notice_detail";
    public static final String NOTICE_INDEX_URL = "/api/notice_index";
    public static final String MESSAGE_LIST_URL = "/api/message_list";
    public static final String MESSAGE_DETAIL_URL = "/api/message_detail";

    // matches
    public static final String MATCH_DATE_URL = "/api/match_date";
    /**
     * The two list constants point at the old_ endpoints, and their names do not show this. Check
     * the path value rather than the name when changing them.
     */
    public static final String MATCH_LIST_URL = "/api/old_match_list";
    public static final String FOLLOW_MATCH_LIST_URL = "/api/old_follow_match_list";
    public static final String MATCH_PUSH_URL = "/api/match_push";
    public static final String MATCH_LIVE_SWICH_URL = "/api/match_live_switch";
    public static final String MATCH_FILTER_URL = "/api/match_filter";
    public static final String MATCH_LIVE_URL = "/api/match_live";
    public static final String MATCH_INFO_URL = "/api/match_info";
    public static final String MATCH_LINEUP_URL = "/api/match_lineup";
    public static final String MATCH_ANALYSIS_URL = "/api/match_analysis";
    public static final String MATCH_REAL_DATA_URL = "/api/match_real_data";

    // teams and players
    public static final String TEAM_DETAIL_URL = "/api/team_detail";
    /**
     * Team and player paths share the /api/ prefix like all the other API constants, so moving the
     * API root means editing each of them.
     */
    public static final String TEAM_MATCH_URL = "/api/team_match";
    public static final String TEAM_PLAYER_URL = "/api/team_player";
    public static final String TEAM_HONOR_URL = "/api/team_honor";
    public static final String PLAYER_DETAIL_URL = "/api/player_detail";

    // data
    public static final String SEASON_MENU_URL = "/api/season_menu";
    /**
     * Season, stats and stage paths for the data screens follow the same path-only form.
     */
    public static final String SEASON_TABLE_URL = "/api/season_table";
    public static final String SEASON_TABLE_BS_URL = "/api/season_table_bs";
    public static final String STATS_MENU_URL = "/api/stats_menu";
    public static final String STATS_PLAYER_URL = "/api/stats_player";
    public static final String STATS_TEAM_URL = "/api/stats_team";
    public static final String COMPETITION_STAGE_URL = "/api/competition_stage";
    public static final String STAGE_MATCH_URL = "/api/stage_match";
    public static final String COMPETITION_LIST_URL = "/api/competition_list";

    // follows
    public static final String FOLLOW_HOME_LIST_URL = "/api/follow_home_list";
    /**
     * The constant name HIME_SET_URL is used as it stands; the path it holds is /api/home_set.
     */
    public static final String FOLLOW_LIST_URL = "/api/follow_list";
    public static final String FOLLOW_STORE_URL = "/api/follow_store";
    public static final String HIME_SET_URL = "/api/home_set";
    public static final String TEAM_PUSH_SET_URL = "/api/team_push_set";

    // feedback
    public static final String FEEDBACK_TYPE_URL = "/api/feedback_type";
    /**
     * These are the feedback endpoints: the list of types, sending feedback, and the user's
     * earlier feedback.
     */
    public static final String FEEDBACK_URL = "/api/feedback";
    public static final String FEEDBACK_LIST_URL = "/api/feedback_list";

    // community
    public static final String URL_GET_TAB = "/api/get_tab";
    /**
     * Community paths mostly name the thing before the action, such as post_ or comment_, without
     * a suffix.
     */
    public static final String POST_MSG_LIST = "/api/post_msg_list";
    public static final String POST_MSG_WITH_USER = "/api/post_msg_with_user";
    public static final String BBS_USER_INFO = "/api/bbs_user_info";
    public static final String BBS_USER_TRENDS = "/api/bbs_user_trends";
    public static final String BBS_USER_ZAN = "/api/bbs_user_zan";
    public static final String POST_DETAIL = "/api/post_detail";
    public static final String POST_COMMENT_LIST = "/api/post_comment_list";
    public static final String POST_ZAN = "/api/post_zan";
    public static final String POST_COMMENT = "/api/post_comment";
    public static final String COMMENT_DETAIL = "/api/comment_detail";
    public static final String COMMENT_REPLY_LIST = "/api/comment_reply_list";
    public static final String COMMENT_DELETE = "/api/comment_delete";
    public static final String POST_ISSUE = "/api/post_issue";
    public static final String POST_SEARCH = "/api/post_search";

    /**
     * The class only holds constants, and the private constructor stops any instance from being
     * created.
     */
    private UrlConst() {
    }
}
