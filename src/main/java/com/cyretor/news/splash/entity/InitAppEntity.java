package com.cyretor.news.splash.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The start-up answer of init_app: which splash ad to show. ad_type 1 means the app's own ad from
 * ad_info; any other value leaves the splash to the ad SDK.
 */
public class InitAppEntity implements Serializable {

    private int ad_type;
    private List<AdInfoBean> ad_info;

    public int getAd_type() {
        return ad_type;
    }

    public List<AdInfoBean> getAd_info() {
        return ad_info;
    }

    /**
     * One ad: its id for the click report, the image shown, the page a click opens and that
     * page's title.
     */
    public static class AdInfoBean implements Serializable {
        private int id;
        private String imageurl;
        private String linkurl;
        private String title;

        public int getId() {
            return id;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getTitle() {
            return title;
        }
    }
}
