/*
 * Holds a list of ball entries, each a pair of type and name strings, read and written through
 * plain getters and setters with no checks or defaults.
 */
package com.cyretor.news.main.match.entity;

import java.util.List;

public class BallListEntity {

    private List<BallBean> ball;

    public List<BallBean> getBall() {
        return ball;
    }

    public void setBall(List<BallBean> ball) {
        this.ball = ball;
    }

    /**
     * One entry of the list; both fields start null until set.
     */
    public static class BallBean {
        private String ball_type;
        private String ball_name;

        public String getBall_type() {
            return ball_type;
        }

        public void setBall_type(String ball_type) {
            this.ball_type = ball_type;
        }

        public String getBall_name() {
            return ball_name;
        }

        public void setBall_name(String ball_name) {
            this.ball_name = ball_name;
        }
    }
}
