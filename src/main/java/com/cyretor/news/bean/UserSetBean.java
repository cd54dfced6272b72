/*
 * Holds a user's contact strings (qq, wechat, mobile) together with card, notice and app values,
 * two notice time strings and two notice lists, each behind a getter and setter. It also has one
 * static helper that turns a notify-type number into its display title. Apart from the contact
 * strings, its fields match those of UserSetBean's sibling UpdUserSetBean.
 */
package com.cyretor.news.bean;

import java.util.List;

public class UserSetBean {

    /**
     * The contact strings are null until set, and no format is checked.
     */
    private String qq;
    private String wechat;
    private String mobile;
    private int yellow_card;
    private int red_card;
    private int bb_notice;
    private int fb_notice;
    private int sys_notice;
    private String sys_notice_str;
    private String sys_notice_end;
    private int app_notice;
    private int app_shock;//是否震动
    private int app_voice;//是否声音
    /**
     * The setters store the given list objects themselves, so later changes to those lists show
     * through the getters.
     */
    private List<UserSetNoticeListBean> fb_notice_list;
    private List<UserSetNoticeListBean> bb_notice_list;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getRed_card() {
        return red_card;
    }

    public void setRed_card(int red_card) {
        this.red_card = red_card;
    }

    public int getYellow_card() {
        return yellow_card;
    }

    public void setYellow_card(int yellow_card) {
        this.yellow_card = yellow_card;
    }

    public int getFb_notice() {
        return fb_notice;
    }

    public void setFb_notice(int fb_notice) {
        this.fb_notice = fb_notice;
    }

    public int getBb_notice() {
        return bb_notice;
    }

    public void setBb_notice(int bb_notice) {
        this.bb_notice = bb_notice;
    }

    public int getSys_notice() {
        return sys_notice;
    }

    public void setSys_notice(int sys_notice) {
        this.sys_notice = sys_notice;
    }

    public String getSys_notice_str() {
        return sys_notice_str;
    }

    public void setSys_notice_str(String sys_notice_str) {
        this.sys_notice_str = sys_notice_str;
    }

    public String getSys_notice_end() {
        return sys_notice_end;
    }

    public void setSys_notice_end(String sys_notice_end) {
        this.sys_notice_end = sys_notice_end;
    }

    public int getApp_notice() {
        return app_notice;
    }

    public void setApp_notice(int app_notice) {
        this.app_notice = app_notice;
    }

    public int getApp_voice() {
        return app_voice;
    }

    public void setApp_voice(int app_voice) {
        this.app_voice = app_voice;
    }

    public int getApp_shock() {
        return app_shock;
    }

    public void setApp_shock(int app_shock) {
        this.app_shock = app_shock;
    }

    public List<UserSetNoticeListBean> getFb_notice_list() {
        return fb_notice_list;
    }

    public void setFb_notice_list(List<UserSetNoticeListBean> fb_notice_list) {
        this.fb_notice_list = fb_notice_list;
    }

    public List<UserSetNoticeListBean> getBb_notice_list() {
        return bb_notice_list;
    }

    public void setBb_notice_list(List<UserSetNoticeListBean> bb_notice_list) {
        this.bb_notice_list = bb_notice_list;
    }

    /**
     * 通知类型的显示文字：0 为关闭，1~3 为对应的类型数
     */
    public static String getNotifyTypeTitle(int notifyType) {
        // Starts empty, so any type outside 0 to 3, such as -1 or 4, returns an empty string
        // rather than null.
        String tittle = "";
        // Case 0 gives the fixed close text; 1, 2 and 3 fall through to one branch that puts the
        // number in front of the suffix, so 2 yields "2种类型".
        switch (notifyType) {
            case 0: //  关闭
                tittle = "关闭";
                break;
            case 1:
            case 2:
            case 3:
                tittle = notifyType + "种类型";
                break;
        }

        return tittle;
    }
}
