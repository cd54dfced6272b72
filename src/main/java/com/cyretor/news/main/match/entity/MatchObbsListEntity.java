package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * The odds of a match per bookmaker. first and now hold the opening and the current odds, type
 * the display style of each value (0 plain, 1 rising, 2 falling).
 */
public class MatchObbsListEntity {

    private List<ObbsBean> obbs;

    public List<ObbsBean> getObbs() {
        return obbs;
    }

    public static class ObbsBean {

        private List<ObbsInfoBean> obbs_info;

        public List<ObbsInfoBean> getObbs_info() {
            return obbs_info;
        }

        public static class ObbsInfoBean {

            private CompBean comp;
            private List<String> first;
            private List<String> now;
            private List<Integer> type;

            public CompBean getComp() {
                return comp;
            }

            public List<String> getFirst() {
                return first;
            }

            public List<String> getNow() {
                return now;
            }

            public List<Integer> getType() {
                return type;
            }

            public static class CompBean {

                private int comp_id;
                private String comp_name;

                public int getComp_id() {
                    return comp_id;
                }

                public String getComp_name() {
                    return comp_name;
                }
            }
        }
    }
}
