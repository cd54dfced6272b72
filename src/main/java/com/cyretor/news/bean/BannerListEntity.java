package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * The banners of the news screen.
 */
public class BannerListEntity implements UnProguard {

    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * One banner. code "h5" opens url in a web page titled title; any other code names the plan
     * list to open.
     */
    public static class BannerBean {
        private String title;
        private String image;
        private String code;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
