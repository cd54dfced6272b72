package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * The channels of the news tab, in tab order.
 */
public class NewsChanListEntity implements UnProguard {

    private List<ChanBean> chan;

    public List<ChanBean> getChan() {
        return chan;
    }

    /**
     * One channel. A channel with a url is a web page; the others list articles of chan_id, with
     * the competition_id of their competition (if any) for the header menus. is_recommend 1 adds
     * the recommended experts to the header.
     */
    public static class ChanBean {
        private int chan_id;
        private String chan_name;
        private String competition_id;
        private int is_recommend;
        private String url;

        public int getChan_id() {
            return chan_id;
        }

        public String getChan_name() {
            return chan_name;
        }

        public String getCompetition_id() {
            return competition_id;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getUrl() {
            return url;
        }
    }
}
