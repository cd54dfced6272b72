package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One page of a news channel's articles, with ad entries mixed in.
 */
public class NewListEntity implements UnProguard {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An article, or an ad when is_ad is set. An ad with no title and no thumbnail is a slot for
     * an SDK ad.
     */
    public static class DataBean {
        private int id;
        private String title;
        private List<String> thumb;
        private String url;
        /**
         * 1 for an article pinned to the top.
         */
        private int is_top;
        private String competition_name;
        private String time;
        private int view_num;
        private boolean is_ad;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_top() {
            return is_top;
        }

        public String getCompetition_name() {
            return competition_name;
        }

        public String getTime() {
            return time;
        }

        public int getView_num() {
            return view_num;
        }

        public boolean isIs_ad() {
            return is_ad;
        }
    }
}
