package com.king.common.base.bean;

import java.io.Serializable;

/**
 * The page a paged list has loaded last; load-more asks for the next one.
 */
public class PageBean implements Serializable {

    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
