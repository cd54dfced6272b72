package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * The competition filter: groups (t, one tab each) of letter sections (k) holding the competitions
 * (i id, n name). The select flag of a competition is kept on the client only.
 */
public class FilterComListEntity {

    private List<FilterListBean> filter_list;

    public FilterComListEntity() {
    }

    public FilterComListEntity(List<FilterListBean> filterList) {
        this.filter_list = filterList;
    }

    public List<FilterListBean> getFilter_list() {
        return filter_list;
    }

    public static class FilterListBean {

        private String t;
        private List<CBean> c;

        public String getT() {
            return t;
        }

        public List<CBean> getC() {
            return c;
        }

        public static class CBean {

            private String k;
            private List<LBean> l;

            public String getK() {
                return k;
            }

            public List<LBean> getL() {
                return l;
            }

            public static class LBean {

                private int i;
                private String n;
                private boolean select;

                public int getI() {
                    return i;
                }

                public String getN() {
                    return n;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
