package com.cyretor.news.bean;

/**
 * One event of a match notification list (fb_notice_list / bb_notice_list): its name and whether
 * it is notified (n_status 1 on, 0 off).
 */
public class UserSetNoticeListBean {

    private String n_name;
    private int n_status;

    public String getN_name() {
        return n_name;
    }

    public int getN_status() {
        return n_status;
    }

    public void setN_status(int n_status) {
        this.n_status = n_status;
    }
}
