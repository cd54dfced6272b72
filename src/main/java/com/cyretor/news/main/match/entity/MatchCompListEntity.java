package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * The bookmakers that give odds of one type for a match. The selected flag is kept on the client
 * only.
 */
public class MatchCompListEntity {

    private List<CompListBean> comp_list;

    public List<CompListBean> getComp_list() {
        return comp_list;
    }

    public static class CompListBean {

        private int comp_id;
        private String comp_name;
        private boolean selected;

        public int getComp_id() {
            return comp_id;
        }

        public String getComp_name() {
            return comp_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
