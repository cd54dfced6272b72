/*
 * Defines the fields that every push notification payload shares: a title, a body and the
 * push_type code. The subclasses in this package each add their own push_data object. The nested
 * Type class collects the known push_type codes, grouped by prefix into post events, fb events and
 * bb events.
 */
package com.cyretor.news.net.entity.notification;

public class BaseNotificationEntity {

    /**
     * 用于区分通知的action
     */
    String push_type;
    /**
     * Title and body are plain strings that are stored and returned unchanged; nothing here checks
     * them for null.
     */
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    /**
     * Holds constants only. A push_type value carries the string values, not the constant names.
     */
    public static class Type {

        public static final String ACTION_POST_ZAN = "zan";
        public static final String ACTION_POST_PC = "pc";
        public static final String ACTION_POST_PERSON_MSG = "person_msg";

        public static final String ACTION_FB_NORMAL_START = "fb_normal_start";
        public static final String ACTION_FB_PENALTY_START = "fb_penalty_start";//点球
        public static final String ACTION_FB_NORMAL_END = "fb_normal_end";
        public static final String ACTION_FB_OVERTIME_START = "fb_overtime_start";
        public static final String ACTION_FB_GOAL = "fb_goal";
        public static final String ACTION_FB_PENALTY_END = "fb_penalty_end";

        public static final String ACTION_BB_NORMAL_START = "bb_normal_start";
        public static final String ACTION_BB_OVERTIME_START = "bb_overtime_start";
        public static final String ACTION_BB_NORMAL_END = "bb_normal_end";
        public static final String ACTION_BB_SECTIONS = "bb_sections";
    }

}
