/*
 * Holds a set of user settings: card, notice and app values as ints, the two sys_notice strings
 * and two lists of UserSetNoticeListBean, each behind a plain getter and setter. It has the same
 * settings fields as UserSetBean but lacks that class's qq, wechat and mobile strings.
 */
package com.cyretor.news.bean;

import java.util.List;

public class UpdUserSetBean {

    /**
     * The int fields start at 0 and are stored exactly as given, with no range check.
     */
    private int red_card;
    private int yellow_card;
    private int fb_notice;
    private int bb_notice;
    private int sys_notice;
    /**
     * sys_notice_str and sys_notice_end are kept as raw strings, with no parsing and no check that
     * one comes before the other.
     */
    private String sys_notice_str;
    private String sys_notice_end;
    private int app_notice;
    private int app_voice;
    private int app_shock;
    /**
     * The lists are held by reference: the setter keeps the caller's list and the getter returns
     * that same object, so a change made through either side is seen by both. Both lists are null
     * until set.
     */
    private List<UserSetNoticeListBean> fb_notice_list;
    private List<UserSetNoticeListBean> bb_notice_list;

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

}
