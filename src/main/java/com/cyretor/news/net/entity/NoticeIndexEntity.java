package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a list of notices, each with an id, title, url and content; both levels are Serializable.
 */
public class NoticeIndexEntity implements UnProguard, Serializable {

    public ArrayList<NoticeDataEntity> notice_list;

    public static class NoticeDataEntity implements UnProguard,Serializable {
        public String notice_id;
        public String title;
        public String url;
        public String content;
    }


}
