/*
 * Routes a menu entry either to a native screen chosen by name or to a web page. When the entry
 * needs login and SystemValue holds no token, the user is sent to login first. Native names map to
 * MainActivity tabs or data pages. If the caller already is MainActivity, the tab switches in
 * place; otherwise MainActivity is launched with extras carrying the same choice.
 */
package com.cyretor.news.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.king.common.data.constant.SystemValue;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.recommend.activity.RecommendAllActivity;

public class MenuUtil {

    public static final int WEB = 1;
    public static final int NATIVE = 2;

    public static void toNative(Activity mContext, String name, String competitionId, boolean needLogin) {
        // The login redirect replaces the navigation; this method does not open the requested page
        // after login.
        if (needLogin && TextUtils.isEmpty(SystemValue.token)){
            ActivityUtil.gotoLoginActivity(mContext);
        }else {
            int position = 0;
            // A null name throws NullPointerException from the string switch, and unknown names do
            // nothing.
            switch (name) {
                case "date_match":
                case "comm_index":
                    // "date_match" selects tab 0 and "comm_index" selects tab 3.
                    position = 0;
                    if ("comm_index".equals(name)) {
                        position = 3;
                    }
                    if (mContext instanceof MainActivity) {
                        // Any exception from the in-place tab switch is printed and swallowed.
                        try {
                            ((MainActivity) mContext).entranceTab(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("extra_jump_type", position);
                        mContext.startActivity(intent);
                    }
                    break;
                case "integral_table":
                case "player_table":
                case "match_list":
                    // Sub-tab indices are integral_table 0, player_table 1 and match_list 3. The 3
                    // set here is overwritten in each inner case.
                    position = 3;
                    switch (name) {
                        case "integral_table":
                            position = 0;
                            break;
                        case "match_list":
                            position = 3;
                            break;
                        case "player_table":
                            position = 1;
                            break;
                    }
                    if (mContext instanceof MainActivity) {
                        // A non-numeric or null competitionId makes Integer.valueOf throw. Here
                        // the exception is caught and printed, but on the Intent path below it
                        // propagates to the caller.
                        try {
                            ((MainActivity) mContext).entranceData(Integer.valueOf(competitionId), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // The tab branch puts the tab index in extra_jump_type, but here it is
                        // fixed at 1, with the competition id and sub-tab sent as separate extras.
                        intent.putExtra("extra_jump_type", 1);
                        intent.putExtra("extra_data_entrance_competition_id", Integer.valueOf(competitionId));
                        intent.putExtra("extra_data_entrance_tab_position", position);
                        mContext.startActivity(intent);
                    }
                    break;
                case  "plan_list":

                    // "plan_list" opens the recommendation list with the "gain_percent" argument
                    // and ignores competitionId.
                    RecommendAllActivity.start(mContext, "gain_percent");
                    break;
            }
        }
    }

    public static void toWeb(Activity mContext, String url, String title, boolean needLogin) {
        // This shares the login gate of toNative: without a token, a login-required web page is
        // never opened from here.
        if (needLogin && TextUtils.isEmpty(SystemValue.token)){
            ActivityUtil.gotoLoginActivity(mContext);
        }else {
            ActivityUtil.gotoWebActivity(mContext, url, title, false);
        }

    }



}
