package com.cyretor.news.main.community.beans;

import java.util.List;

/**
 * One page of community posts (the square list, also the search result). post_list stays null
 * until set.
 */
public class SquareListsEntity {
    private int current_page;
    private int last_page;
    private List<PostListBean> post_list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<PostListBean> getPost_list() {
        return post_list;
    }

    /**
     * One post. It is also the answer of the post detail request.
     */
    public static class PostListBean {
        private int post_id;
        /**
         * The author.
         */
        private int user_id;
        private String user_nickname;
        private String user_avatar;
        private String content;
        /**
         * Picture addresses in display order; null or empty for a text-only post.
         */
        private List<String> images;
        private String time;
        private int zan_num;
        private int comment_num;
        /**
         * 1 when the signed-in user has liked the post.
         */
        private int is_zan;

        public int getPost_id() {
            return post_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getTime() {
            return time;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }
    }
}
