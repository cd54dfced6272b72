package com.cyretor.news.net.entity;

import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of notices with the same paging fields as the other list entities; the page and
 * its rows are Serializable.
 */
public class NoticeListEntity extends BaseWrapper implements UnProguard, Serializable {

    public int current_page;
    public ArrayList<NoticeDataEntity> data;
    public String first_page_url;
    public String from;
    public int last_page;
    public String last_page_url;
    public String next_page_url;
    public String path;
    public int per_page;
    public String prev_page_url;
    public int to;
    public int total;

    public static class NoticeDataEntity implements UnProguard ,Serializable{
        public String notice_id;
        public String title;
        public String time;
        public String url;
        public String content;
        public String from_avatar;
        public String content_brief;
        /**
         * is_view is an int flag, while every other notice field is a String.
         */
        public int is_view;

    }

    @Override
    public List getDataList() {
        return data;
    }
}
