/*
 * Holds a list of ObbsListBean, each pairing a list of Strings with a list of Integer types. Its
 * fields are private, so access goes through accessors that pass list references through uncopied.
 */
package com.cyretor.news.main.match.entity;

import java.util.List;

public class MatchCompObbsEntity {

    private List<ObbsListBean> obbs_list;

    public List<ObbsListBean> getObbs_list() {
        return obbs_list;
    }

    public void setObbs_list(List<ObbsListBean> obbs_list) {
        this.obbs_list = obbs_list;
    }

    public static class ObbsListBean {

        /**
         * Nothing ties its length to type, so index-paired reads must check both sizes.
         */
        private List<String> obbs;
        private List<Integer> type;

        public List<String> getObbs() {
            return obbs;
        }

        public void setObbs(List<String> obbs) {
            this.obbs = obbs;
        }

        public List<Integer> getType() {
            return type;
        }

        public void setType(List<Integer> type) {
            this.type = type;
        }
    }
}
