package com.cyretor.news.net.entity;

import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of messages with the same paging fields as the other list entities; the page and
 * its rows are Serializable.
 */
public class MessageListEntity extends BaseWrapper implements UnProguard, Serializable {

    public int current_page;
    public ArrayList<MessageDataEntity> data;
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

    public static class MessageDataEntity implements UnProguard ,Serializable {
        public String message_id;
        public String title;
        /**
         * is_read is an int flag rather than a boolean.
         */
        public int is_read;
        public String url;
        public String time;
        public String content;

    }

    @Override
    public List getDataList() {
        return data;
    }
}
