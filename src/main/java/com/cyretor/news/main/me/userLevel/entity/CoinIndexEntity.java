package com.cyretor.news.main.me.userLevel.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * The coin centre: balance, today's sign-in reward, the sign-in streak and the task list.
 */
public class CoinIndexEntity implements UnProguard {

    /**
     * Coins given by today's sign-in; empty or "0" when nothing was given on this visit.
     */
    private String sign_coin;
    private String coin;
    private String tips;
    private int sign_combo;
    private List<SignListBean> sign_list;
    private List<TaskListBean> task_list;

    public String getSign_coin() {
        return sign_coin;
    }

    public String getCoin() {
        return coin;
    }

    public String getTips() {
        return tips;
    }

    public int getSign_combo() {
        return sign_combo;
    }

    public List<SignListBean> getSign_list() {
        return sign_list;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    /**
     * One day of the sign-in row: its reward text, its day label and whether it gives an extra
     * award (is_more 1).
     */
    public static class SignListBean implements UnProguard {
        private String text;
        private String day;
        private int is_more;

        public String getText() {
            return text;
        }

        public String getDay() {
            return day;
        }

        public int getIs_more() {
            return is_more;
        }
    }

    /**
     * One task. status 1 is done; jump_code 1 opens jump_data as a web page, 2 as a native page
     * name. desc may mark a highlighted part as <#...#>.
     */
    public static class TaskListBean implements UnProguard {
        private int status;
        private int jump_code;
        private String jump_data;
        private String title;
        private String img;
        private String desc;
        private String jump_text;

        public int getStatus() {
            return status;
        }

        public int getJump_code() {
            return jump_code;
        }

        public String getJump_data() {
            return jump_data;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getJump_text() {
            return jump_text;
        }
    }
}
