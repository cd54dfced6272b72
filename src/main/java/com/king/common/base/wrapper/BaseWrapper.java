package com.king.common.base.wrapper;

import com.king.common.base.bean.PageBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a paged list: its rows, whether it is the last page, and the page number. Gson builds
 * subclasses without a constructor call, so the page bean is created on first read.
 */
public abstract class BaseWrapper implements Serializable {

    public boolean atLastPage;

    private PageBean pageBean;

    public abstract List getDataList();

    public PageBean getPageBean() {
        if (pageBean == null) {
            pageBean = new PageBean();
        }
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }
}
