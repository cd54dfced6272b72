/*
 * Holds a list of ObbsListBean entries, each pairing a list of strings with a list of ints, as
 * plain data with no logic.
 */
package com.cyretor.news.main.match.entity.bb;

import java.util.List;

public class BBMatchCompObbsEntity {

    private List<ObbsListBean> obbs_list;

    public List<ObbsListBean> getObbs_list() {
        return obbs_list;
    }

    public void setObbs_list(List<ObbsListBean> obbs_list) {
        this.obbs_list = obbs_list;
    }

    /**
     * Nothing ties obbs and type to equal length, so code that indexes both in step must check
     * their sizes.
     */
    public static class ObbsListBean {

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
