/*
 * Holds one page of message items behind private fields with getters and setters, unlike the
 * public-field list entities. Its from field is an int here, where the other list entities use a
 * String. MsgItemEntity is a non-static inner class, so every item belongs to an enclosing
 * MsgListEntity and keeps a reference to it.
 */
package com.cyretor.news.net.entity;

import java.util.List;

public class MsgListEntity {
    private int current_page;
    /**
     * The getter returns this same list object, so changes made through it show here.
     */
    private List<MsgItemEntity> data;
    private int from;
    private int last_page;
    private int per_page;
    private int to;
    private int total;
    public void setCurrent_page(int current_page) {
        this.current_page=current_page;
    }
    public int getCurrent_page() {
        return this.current_page;
    }
    public void setData(List<MsgItemEntity> data) {
        this.data=data;
    }
    public List<MsgItemEntity> getData() {
        return this.data;
    }
    public void setFrom(int from) {
        this.from=from;
    }
    public int getFrom() {
        return this.from;
    }
    public void setLast_page(int last_page) {
        this.last_page=last_page;
    }
    public int getLast_page() {
        return this.last_page;
    }
    public void setPer_page(int per_page) {
        this.per_page=per_page;
    }
    public int getPer_page() {
        return this.per_page;
    }
    public void setTo(int to) {
        this.to=to;
    }
    public int getTo() {
        return this.to;
    }
    public void setTotal(int total) {
        this.total=total;
    }
    public int getTotal() {
        return this.total;
    }

    /**
     * Being non-static, it can only be created through an outer instance, as outer.new
     * MsgItemEntity(), and serializing it also reaches the outer object.
     */
    public class MsgItemEntity {
        private String content;
        private String from_avatar;
        private int from_uid;
        private String from_uname;
        private int msg_id;
        /**
         * read_num is an int count, while the other ids are ints and the names and avatar are
         * Strings.
         */
        private int read_num;
        private int to_uid;
        private int tpl_id;
        public void setMsg_id(int msg_id) {
            this.msg_id=msg_id;
        }
        public int getMsg_id() {
            return this.msg_id;
        }
        public void setFrom_uid(int from_uid) {
            this.from_uid=from_uid;
        }
        public int getFrom_uid() {
            return this.from_uid;
        }
        public void setTo_uid(int to_uid) {
            this.to_uid=to_uid;
        }
        public int getTo_uid() {
            return this.to_uid;
        }
        public void setTpl_id(int tpl_id) {
            this.tpl_id=tpl_id;
        }
        public int getTpl_id() {
            return this.tpl_id;
        }
        public void setContent(String content) {
            this.content=content;
        }
        public String getContent() {
            return this.content;
        }
        public void setFrom_uname(String from_uname) {
            this.from_uname=from_uname;
        }
        public String getFrom_uname() {
            return this.from_uname;
        }
        public void setFrom_avatar(String from_avatar) {
            this.from_avatar=from_avatar;
        }
        public String getFrom_avatar() {
            return this.from_avatar;
        }
        public void setRead_num(int read_num) {
            this.read_num=read_num;
        }
        public int getRead_num() {
            return this.read_num;
        }
    }

}
