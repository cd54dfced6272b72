/*
 * Mirrors the basketball live-figures answer as nested read-only beans: the view model takes it
 * out of the response with getData and passes it to its LiveData unchanged. Every class has
 * getters only, so values are set when the answer is parsed and nothing here changes them
 * afterwards.
 */
package com.cyretor.news.main.match.entity.bb;

import java.util.List;

/**
 * The live figures of a basketball match: team figures, the best player of each side per figure,
 * and the players' rows. Any section may be missing.
 */
public class BBMatchRealTimeEntity {

    /**
     * Each of these three getters returns the field as parsed, so a missing section reaches the
     * caller as null rather than as an empty object or list.
     */
    private TeamDataBean team_data;
    private List<MvpDataBean> mvp_data;
    private PlayerDataBean player_data;

    public TeamDataBean getTeam_data() {
        return team_data;
    }

    public List<MvpDataBean> getMvp_data() {
        return mvp_data;
    }

    public PlayerDataBean getPlayer_data() {
        return player_data;
    }

    public static class TeamDataBean {

        /**
         * The team figures sit one level down inside team_data, matching the answer's nesting, so
         * a reader needs two null checks to reach them.
         */
        private List<RealDateBean> real_date;

        public List<RealDateBean> getReal_date() {
            return real_date;
        }

        /**
         * One team figure, e.g. rebounds, with both values as text.
         */
        public static class RealDateBean {

            private String name;
            /**
             * Both values stay strings, so no number parsing or formatting happens in this bean.
             */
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
    }

    /**
     * One figure (name) with the leading player of each side and his value.
     */
    public static class MvpDataBean {

        private String name;
        private HomePlayerBean home_player;
        private AwayPlayerBean away_player;
        /**
         * The leading players' values for this figure, kept as text like the team figures.
         */
        private String home_num;
        private String away_num;

        public String getName() {
            return name;
        }

        public HomePlayerBean getHome_player() {
            return home_player;
        }

        public AwayPlayerBean getAway_player() {
            return away_player;
        }

        public String getHome_num() {
            return home_num;
        }

        public String getAway_num() {
            return away_num;
        }

        /**
         * HomePlayerBean and AwayPlayerBean have the same two fields but are separate types, so
         * code that handles both must treat each on its own.
         */
        public static class HomePlayerBean {

            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class AwayPlayerBean {

            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }

    /**
     * The two teams and one row of text values per player of each side.
     */
    public static class PlayerDataBean {

        private String home_team_name;
        private String away_team_name;
        private String home_team_logo;
        private String away_team_logo;
        /**
         * Each inner list is one player's row; the count and order of values in a row are whatever
         * the answer sends, as nothing here checks them.
         */
        private List<List<String>> home_player_date;
        private List<List<String>> away_player_date;

        public String getHome_team_name() {
            return home_team_name;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public String getAway_team_logo() {
            return away_team_logo;
        }

        public List<List<String>> getHome_player_date() {
            return home_player_date;
        }

        public List<List<String>> getAway_player_date() {
            return away_player_date;
        }
    }
}
