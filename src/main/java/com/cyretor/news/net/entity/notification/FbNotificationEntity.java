/*
 * Maps an fb push notification. It has the same base fields and a push_data bean that mirrors the
 * bb one, but without the client-language and per-section fields (cl, hs, as). Values arrive
 * through setters and are read back unchanged. The exception is s, which is a double end to end
 * here.
 */
package com.cyretor.news.net.entity.notification;

public class FbNotificationEntity extends BaseNotificationEntity {

    /**
     * Stays null until it is set, so it must be checked before its fields are used.
     */
    private PushDataBean push_data;

    public PushDataBean getPush_data() {
        return push_data;
    }

    public void setPush_data(PushDataBean push_data) {
        this.push_data = push_data;
    }

    /**
     * Uses the same short keys as the bb bean. Code that handles both kinds must read them through
     * each bean's own type, because the two beans share no common type.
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
         * htl : 2         主队状态 type=1 or type = 2
         * atl : 1        客队状态， type=1, type=2
         * cn : 无此场次
         * hts: rfe   主队球衣组成 hts
         * ats : yuiofd   客队球衣组成  ats
         */

        private String r;
        /**
         * A double in the field, setter and getter alike, so no widening conversion happens here,
         * unlike the bb bean's int field.
         */
        private double s;
        private String i;
        private String t;
        private String c;
        /**
         * The scores are strings, so numeric use needs parsing.
         */
        private String htn;
        private String atn;
        private String htl;
        private String atl;
        private String cn;
        private String hts;
        private String ats;
        /**
         * Has no entry in the key list above, unlike most of the other fields.
         */
        private String who;
        private int vo;
        private int sh;

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        /**
         * Returns exactly what setS stored, such as 5.0.
         */
        public double getS() {
            return s;
        }

        public void setS(double s) {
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
