package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * The competition filter file as the CDN serves it: the filter groups and the version of the file,
 * which decides whether a download replaces the cached copy.
 */
public class NewFilterComListEntity {

    private int version;
    private List<FilterComListEntity.FilterListBean> filter_list;

    public int getVersion() {
        return version;
    }

    public List<FilterComListEntity.FilterListBean> getFilter_list() {
        return filter_list;
    }
}
