package com.cyretor.news.main.match.entity;

import java.util.List;

/**
 * The text live of a football match: the running technical figures (realtime) and the live
 * events (tlive) under their heading.
 */
public class MatchLiveEntity {

    private List<RealtimeBean> realtime;
    private TliveBean tlive;

    public List<RealtimeBean> getRealtime() {
        return realtime;
    }

    public TliveBean getTlive() {
        return tlive;
    }

    /**
     * One figure, e.g. corners, with the home and the away value as text.
     */
    public static class RealtimeBean {

        private String name;
        private String home;
        private String away;

        public String getName() {
            return name;
        }

        public String getHome() {
            return home;
        }

        public String getAway() {
            return away;
        }
    }

    public static class TliveBean {

        private String tag_name;
        private List<TliveListBean> tlive_list;

        public String getTag_name() {
            return tag_name;
        }

        public List<TliveListBean> getTlive_list() {
            return tlive_list;
        }

        /**
         * One event: its minute, its text and its type (0 broadcast, 1 goal, 2 corner, 3 yellow
         * card, 4 red card ... 27).
         */
        public static class TliveListBean {

            private String time;
            private String data;
            private int type;

            public String getTime() {
                return time;
            }

            public String getData() {
                return data;
            }

            public int getType() {
                return type;
            }
        }
    }
}
