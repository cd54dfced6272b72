/*
 * Holds one page of feedback entries along with its paging fields. getDataList overrides the
 * BaseWrapper method by handing back the data field itself.
 */
package com.cyretor.news.net.entity;

import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.proguard.UnProguard;

import java.util.ArrayList;
import java.util.List;

public class FeedListEntity extends BaseWrapper implements UnProguard {

    public int current_page;
    public ArrayList<FeedDataEntity> data;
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

    public static class FeedDataEntity implements UnProguard {
        public String feedback_id;
        public String feedback_content;
        public String feedback_time;
        public ArrayList<String> feedback_image_url;
        public int feedback_status;
    }

    @Override
    public List getDataList() {
        return data;
    }
}
