/*
 * Maps a bb push notification. It adds to the base fields a push_data object of short-keyed match
 * fields: scores, team states, shirt make-up and per-section lists. All fields are plain mutable
 * properties, filled through setters, with no validation. A caller reads the base push_type first,
 * then the nested bean's fields.
 */
package com.cyretor.news.net.entity.notification;

import java.util.List;

public class BbNotifacationEntity extends BaseNotificationEntity {

    /**
     * Stays null until setPush_data is called, so readers must check it before reading the match
     * fields.
     */
    private PushDataBean push_data;

    public PushDataBean getPush_data() {
        return push_data;
    }

    public void setPush_data(PushDataBean push_data) {
        this.push_data = push_data;
    }

    /**
     * Field names mirror the short payload keys exactly. Renaming a field changes which key it
     * reads from and writes to.
     */
    public static class PushDataBean {

        /**
         * r : 7244263
         * s : 5
         * i : 2。side(hometeam) 1. side(visitteam， home = 1， visit = 2
         * t : (0:0)        终场状态: 中文描述： 完场/ 无此场比赛, 跳0:0
         * c           事件内容, 中文： 主队/ 客队 有没有不同， 各出一个
         * htn : 0          主队大比分
         * atn : 0          客队大比分
         * htl : 2         主队状态 type=1 or type = 2，
         * atl : 1        客队状态， type=1, type=2
         * cn : 无此场次
         * cl : English       client language
         * hts: rfe   主队球衣组成
         * ats : yuiofd   客队球衣组成
         * hs : ["🍌","🍌"]，每节不同
         * as : ["☘","☘"],每节不同
         * who : 篮球
         * vo : 100
         * sh : 2
         */

        private String r;
        /**
         * Stored as an int, while getS declares a double return type.
         */
        private int s;
        private String i;
        private String t;
        private String c;
        /**
         * Both team scores are kept as strings, so any comparison or sum needs parsing first; for
         * example, "10" sorts before "9" as text.
         */
        private String htn;
        private String atn;
        private String htl;
        private String atl;
        private String cn;
        private String cl;
        private String hts;
        private String ats;
        private String who;
        /**
         * Holds one entry per section, in arrival order. The getter returns this same list object,
         * so a change made through it is seen by every other holder.
         */
        private List<String> hs;
        private List<String> as;
        private int vo;
        private int sh;

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        /**
         * Java widens the int field to double on return, so a stored 5 comes back as 5.0. Callers
         * see a double even though setS only takes an int.
         */
        public double getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getHtn() {
            return htn;
        }

        public void setHtn(String htn) {
            this.htn = htn;
        }

        public String getAtn() {
            return atn;
        }

        public void setAtn(String atn) {
            this.atn = atn;
        }

        public String getHtl() {
            return htl;
        }

        public void setHtl(String htl) {
            this.htl = htl;
        }

        public String getAtl() {
            return atl;
        }

        public void setAtl(String atl) {
            this.atl = atl;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getCl() {
            return cl;
        }

        public void setCl(String cl) {
            this.cl = cl;
        }

        public String getHts() {
            return hts;
        }

        public void setHts(String hts) {
            this.hts = hts;
        }

        public String getAts() {
            return ats;
        }

        public void setAts(String ats) {
            this.ats = ats;
        }

        public String getWho() {
            return who;
        }

        public void setWho(String who) {
            this.who = who;
        }

        /**
         * Returns the stored reference itself, which is null if setHs was never called.
         */
        public List<String> getHs() {
            return hs;
        }

        public void setHs(List<String> hs) {
            this.hs = hs;
        }

        public List<String> getAs() {
            return as;
        }

        public void setAs(List<String> as) {
            this.as = as;
        }

        public int getVo() {
            return vo;
        }

        public void setVo(int vo) {
            this.vo = vo;
        }

        public int getSh() {
            return sh;
        }

        public void setSh(int sh) {
            this.sh = sh;
        }

    }
}
