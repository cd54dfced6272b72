/*
 * Maps numeric football and basketball match-status codes, and player transfer-state codes, to
 * Chinese labels, and answers yes/no questions about a status. The two status tables differ, so
 * the same number means different things per sport: 8 ends a football match but is the fourth
 * quarter in basketball. Unknown codes yield an empty string rather than an error.
 */
package com.cyretor.news.util;

/**
 * 足球赛事状态（status）：
 * 0 比赛异常
 * 1	未开始
 * 2	上半场
 * 3	中场
 * 4	下半场
 * 5	加时赛
 * 6	加时赛（弃用）
 * 7	点球决战
 * 8	比赛结束
 * 9	推迟
 * 10	中断
 * 11	腰斩
 * 12	取消
 * 13	待定
 *
 * 篮球赛事状态（status）
 * 0 比赛异常
 * 1	未开始
 * 2	第一节
 * 3	第一节 完
 * 4	第二节
 * 5	第二节 完
 * 6	第三节
 * 7	第三节 完
 * 8	第四节
 * 9	加时
 * 10	完场
 * 11	中断
 * 12	取消
 * 13	延期
 * 14	腰斩
 * 15	待定
 */
public class MatchUtil {

    // 足球
    public static String getMatchStatus(int status) {
        // Listing code 0 last does not change the result. Anything outside 0 to 13 falls through
        // to the empty string.
        switch (status) {
            case 1:
                return "未开始";
            case 2:
                return "上半场";
            case 3:
                return "中场";
            case 4:
                return "下半场";
            case 5:
                return "加时赛";
            case 6:
                return "加时赛（弃用）";
            case 7:
                return "点球决战";
            case 8:
                return "比赛结束";
            case 9:
                return "推迟";
            case 10:
                return "中断";
            case 11:
                return "腰斩";
            case 12:
                return "取消";
            case 13:
                return "待定";
            case 0:
                return "比赛异常";
        }
        return "";
    }
    // 篮球
    public static String getBBMatchStatus(int status) {
        // Basketball codes run from 0 to 15. Here 9 is overtime, while in football 9 means
        // postponed.
        switch (status) {
            case 1:
                return "未开始";
            case 2:
                return "第一节";
            case 3:
                return "第一节 完";
            case 4:
                return "第二节";
            case 5:
                return "第二节 完";
            case 6:
                return "第三节";
            case 7:
                return "第三节 完";
            case 8:
                return "第四节";
            case 9:
                return "加时";
            case 10:
                return "完场";
            case 11:
                return "中断";
            case 12:
                return "取消";
            case 13:
                return "延期";
            case 14:
                return "腰斩";
            case 15:
                return "待定";
            case 0:
                return "比赛异常";
        }
        return "";
    }

    /**
     * Codes 1 to 8 map to loan, loan ended, transfer, retired, draft, released, signed and
     * unknown. Any other code leaves the empty default.
     */
    public static String getPlayerType(int turnoverState) {
        String playerType = "";
        switch (turnoverState) {
            case 1:
                playerType = "租借";
                break;
            case 2:
                playerType = "租借结束";
                break;
            case 3:
                playerType = "转会";
                break;
            case 4:
                playerType = "退役";
                break;
            case 5:
                playerType = "选秀";
                break;
            case 6:
                playerType = "已解约";
                break;
            case 7:
                playerType = "已签约";
                break;
            case 8:
                playerType = "未知";
                break;
        }
        return playerType;
    }

    /**
     * @param status 足球赛事状态
     * @return 比赛结束或取消时为 false，否则为 true
     */
    public static boolean isFBVisibleRing(int status) {
        // Postponed (9), interrupted (10) and abandoned (11) still return true. Only ended and
        // cancelled return false.
        if (status == 8 || status == 12) {
            return false;
        }
        return true;
    }

    public static boolean isBBMatchShowTime(int status) {
        // True only for the playing periods 2, 4, 6 and 8, overtime (9) and interrupted (11). The
        // breaks after each quarter (3, 5, 7) and finished (10) give false.
        if (status == 2 || status == 4 || status == 6 || status == 8 || status == 9 || status == 11) {
            return true;
        }
        return false;
    }

    public static boolean isBBMatchStart(int status) {
        // Covers the first quarter through overtime, breaks included. So 3 (end of first quarter)
        // counts as started, while 10 (finished) and 11 (interrupted) do not.
        return status >= 2 && status <= 9;
    }

    public static boolean isMatchCancel(int status) {
        // Code 12 means cancelled in both status tables, so this check works for either sport.
        return status == 12;
    }

    public static boolean isBBMatchFinish(int status) {
        // For basketball only; in football 10 means interrupted.
        return status == 10;
    }
}
