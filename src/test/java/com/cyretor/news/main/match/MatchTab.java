package com.cyretor.news.main.match;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyretor.news.TestApp;
import com.cyretor.news.bean.MatchListTabEntity;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.util.DateFormatUtils;
import com.king.common.fast.net.gson.MGson;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * What the match tab's tests share: their data, and the app started on its match tab as after a first start.
 */
public final class MatchTab {

    /** Today a live, a finished and a coming football match, one in two days; a live and a coming basketball match. */
    public static final String DATA = "{\"match_ball\":[{\"ball_type\":\"football\",\"ball_name\":\"足球\"},"
            + "{\"ball_type\":\"basketball\",\"ball_name\":\"篮球\"}],"
            + "\"match_competition\":[{\"id\":1,\"name\":\"英超\",\"k\":\"Y\",\"ball\":\"football\"},"
            + "{\"id\":2,\"name\":\"西甲\",\"k\":\"X\",\"ball\":\"football\"},{\"id\":11,\"name\":\"NBA\",\"k\":\"N\",\"ball\":\"basketball\"}],"
            + "\"match_fb\":["
            + "{\"id\":1001,\"day\":0,\"time\":\"19:30\",\"competition_id\":1,\"home\":\"阿森纳\",\"away\":\"切尔西\",\"status\":2,"
            + "\"status_text\":\"32'\",\"home_score\":1,\"lottery\":[\"jczq\"],\"plans\":2,"
            + "\"odds\":[\"0.95\",\"半球\",\"0.85\",\"1.80\",\"3.40\",\"4.20\",\"0.90\",\"2.5\",\"0.91\"]},"
            + "{\"id\":1002,\"day\":0,\"time\":\"15:00\",\"competition_id\":2,\"home\":\"皇马\",\"away\":\"巴萨\",\"status\":8,"
            + "\"home_score\":2,\"away_score\":2,\"lottery\":[\"jczq\",\"zc\"]},"
            + "{\"id\":1003,\"day\":0,\"time\":\"22:00\",\"competition_id\":2,\"home\":\"马竞\",\"away\":\"塞维利亚\",\"status\":1,"
            + "\"lottery\":[\"bd\"]},"
            + "{\"id\":1004,\"day\":2,\"time\":\"20:00\",\"competition_id\":1,\"home\":\"利物浦\",\"away\":\"曼城\",\"status\":1}],"
            + "\"match_bb\":[{\"id\":2001,\"day\":0,\"time\":\"10:00\",\"competition_id\":11,\"home\":\"湖人\",\"away\":\"勇士\","
            + "\"status\":4,\"section\":2,\"home_score\":55,\"away_score\":60},"
            + "{\"id\":2002,\"day\":0,\"time\":\"20:00\",\"competition_id\":11,\"home\":\"热火\",\"away\":\"尼克斯\",\"status\":1}]}";

    private static ActivityController<MainActivity> sController;

    private MatchTab() {
    }

    /**
     * Loads the data, puts the match parameters back to their first-start values, sets the tab switches the splash
     * screen fetches (all on) and the login, and opens the main screen on its match tab.
     */
    public static MainActivity start(String data, String token) {
        TestApp.server(data);
        reset(token);
        GlobalCacheUtil.getInstance().setMatchListTabEntity(MGson.newGson().fromJson("{\"football_beidan\":1,\"lottery\":1,"
                + "\"football_lottery\":1,\"match_odds\":1,\"match_plan\":1,\"asia_index\":1,\"european_index\":1,"
                + "\"size_of_ball\":1,\"only_plan\":1}", MatchListTabEntity.class));
        sController = Robolectric.buildActivity(MainActivity.class).setup();
        return sController.get();
    }

    /** Closes the main screen, so that its pages leave the event bus, and leaves the shared values as it found them. */
    public static void stop() {
        if (sController != null) {
            sController.pause().stop().destroy();
            sController = null;
        }
        reset("");
        GlobalCacheUtil.getInstance().setMatchListTabEntity(new MatchListTabEntity());
    }

    /** The match parameters as on a first start, and the login. */
    public static void reset(String token) {
        MatchParamConst p = MatchParamConst.getInstance();
        p.setBallType(MatchParamConst.BallTypeConst.FB_TYPE);
        p.setLottery_type("");
        p.setBallIndexType(MatchParamConst.BallIndexTypeConst.ASIA_TYPE);
        p.setCompetition_ids("");
        p.setBBCompetition_ids("");
        p.setShowRedYellowCardAndNotify(true, true);
        p.setHasScheme(false);
        GlobalCacheUtil.getInstance().setShowMatchFollowUnread(false);
        UserHelper.getInstance().refreshToken(token);
        TestApp.idle();
    }

    /** The date page of the match tab for the day (0 today, 1 tomorrow), once it shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity activity, int day) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH) + day);
        String wanted = DateFormatUtils.getDateFormat_YYYY_MM_DD(date);
        Fragment[] found = new Fragment[1];
        TestApp.waitFor(() -> {
            Fragment all = tab(activity, 0).getChildFragmentManager().findFragmentByTag("NewMatchAllFragment");
            for (Fragment f : all == null ? new ArrayList<Fragment>() : all.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && wanted.equals(f.requireArguments().getString("EXTRA_DATE_STR"))) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The fragment of the main screen's tab (0 match ... 4 me), once it shows. */
    public static Fragment tab(MainActivity activity, int index) {
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("main_tab_" + index) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
    }

    /** Waits until the view shows the text, and gives all its texts. */
    public static String shows(View view, String text) {
        TestApp.waitFor(() -> TestApp.text(view).contains(text));
        return TestApp.text(view);
    }
}
