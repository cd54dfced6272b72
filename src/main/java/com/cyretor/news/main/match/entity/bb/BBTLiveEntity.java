/*
 * Treats a loosely typed list as a live feed. Element 0 is read as a number and element 1 as a
 * list of string triples, which become BBTLiveBean rows. Both helpers catch every exception, print
 * its stack trace and return a default instead of failing.
 */
package com.cyretor.news.main.match.entity.bb;

import java.util.ArrayList;
import java.util.List;

public class BBTLiveEntity extends ArrayList<Object> {

    public static int PARAMS = 0;

    /**
     * Element 0 must be a Double. intValue truncates it, so 12.7 gives 12. An empty list or a
     * non-Double element returns 0, which a caller cannot tell apart from a real 0.
     */
    public static int getTLiveParams(BBTLiveEntity entity) {
        try {
            return ((Double) entity.get(0)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The first three strings of each inner list become time_info, match_scores and live_content,
     * and any further entries are ignored. If an error occurs partway through, the rows built so
     * far are kept. For example, if the third inner list has only two strings, the result holds
     * just the first two beans.
     */
    public static List<BBTLiveBean> convert(BBTLiveEntity entity) {
        List<BBTLiveBean> list = new ArrayList<>();
        try {
            ArrayList<List<String>> items = (ArrayList<List<String>>) entity.get(1);

            for (int i = 0; i < items.size(); i++) {
                List<String> shortItem = items.get(i);
                BBTLiveBean bbtLiveBean = new BBTLiveBean(shortItem.get(0), shortItem.get(1), shortItem.get(2));
                list.add(bbtLiveBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static class BBTLiveBean {
        private String time_info;
        private String match_scores;
        private String live_content;

        public BBTLiveBean() {
        }

        public BBTLiveBean(String timeInfo, String matchScores, String liveContent) {
            time_info = timeInfo;
            match_scores = matchScores;
            live_content = liveContent;
        }

        public String getTime_info() {
            return time_info;
        }

        public void setTime_info(String time_info) {
            this.time_info = time_info;
        }

        public String getMatch_scores() {
            return match_scores;
        }

        public void setMatch_scores(String match_scores) {
            this.match_scores = match_scores;
        }

        public String getLive_content() {
            return live_content;
        }

        public void setLive_content(String live_content) {
            this.live_content = live_content;
        }
    }
}
