package com.cyretor.news.net.entity;

import com.cyretor.news.main.community.beans.SquareListsEntity;

import java.util.List;

/**
 * One page of the posts a user liked (赞过), shown on the personal page. post_list stays null until set,
 * and the business layer removes blocked posts from it in place.
 */
public class BBSUserZanEntity {
    private int current_page;
    private int last_page;
    private List<SquareListsEntity.PostListBean> post_list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<SquareListsEntity.PostListBean> getPost_list() {
        return post_list;
    }
}
