/*
 * Maps post-related pushes. The base fields carry the push type, and push_data holds the target
 * id, pc_type and from_cid.
 */
package com.cyretor.news.net.entity.notification;

public class PostNotificationEntity extends BaseNotificationEntity {

    /**
     * pc_pc_id : 85
     * pc_type : pc
     */

    private PushDataBean push_data;

    /**
     * Returns null if the payload had no push_data or setPush_data was never called.
     */
    public PushDataBean getPush_data() {
        return push_data;
    }

    public void setPush_data(PushDataBean push_data) {
        this.push_data = push_data;
    }

    /**
     * COMMENT and POST sit beside pc_type as string constants. They are not enforced on any field.
     */
    public static class PushDataBean {
        /**
         * 文章回复
         */
        public static final String COMMENT = "comment";
        /**
         * 文章点赞
         */
        public static final String POST = "post";

        /**
         * A string id; the sample "85" would need parsing to be used as a number.
         */
        private String pc_pc_id;
        private String pc_type;
        /**
         * Has no entry in the key list above; null when it is absent.
         */
        private String from_cid;

        public String getPc_pc_id() {
            return pc_pc_id;
        }

        public void setPc_pc_id(String pc_pc_id) {
            this.pc_pc_id = pc_pc_id;
        }

        public String getPc_type() {
            return pc_type;
        }

        public void setPc_type(String pc_type) {
            this.pc_type = pc_type;
        }

        public String getFrom_cid() {
            return from_cid;
        }

        public void setFrom_cid(String from_cid) {
            this.from_cid = from_cid;
        }
    }
}
