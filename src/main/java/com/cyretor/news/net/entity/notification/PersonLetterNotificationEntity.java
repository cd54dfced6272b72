/*
 * Maps a person_msg style push: the base fields plus a push_data bean with pc_type and im_id.
 */
package com.cyretor.news.net.entity.notification;

public class PersonLetterNotificationEntity extends BaseNotificationEntity {

    /**
     * pc_type : 图
     * im_id : 85
     */

    private PushDataBean push_data;

    /**
     * Returns null until setPush_data is called.
     */
    public PushDataBean getPush_data() {
        return push_data;
    }

    public void setPush_data(PushDataBean push_data) {
        this.push_data = push_data;
    }

    /**
     * Holds the two keys that the comment above push_data lists.
     */
    public static class PushDataBean {
        private String pc_type;
        /**
         * Kept as a string even though the sample value is numeric, such as "85".
         */
        private String im_id;

        public String getIm_id() {
            return im_id;
        }

        public void setIm_id(String im_id) {
            this.im_id = im_id;
        }

        public String getPc_type() {
            return pc_type;
        }

        public void setPc_type(String pc_type) {
            this.pc_type = pc_type;
        }
    }
}
