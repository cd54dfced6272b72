package com.cyretor.news.main.match;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyretor.news.R;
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

/** What the match tab's tests share: their data, and the app started on its match tab. */
public final class MatchTab {

    /**
     * User 1 of token t1; today a live, a finished and a coming football match, one in two days; a live and a coming
     * basketball match.
     */
    public static final String DATA = "{user_users:[{user_id:1,token:'t1'}],"
            + "match_ball:[{ball_type:'football',ball_name:'足球'},{ball_type:'basketball',ball_name:'篮球'}],"
            + "match_competition:[{id:1,name:'英超',ball:'football'},{id:2,name:'西甲',ball:'football'}],"
            + "match_fb:[{id:1001,time:'19:30',competition_id:1,home:'阿森纳',away:'切尔西',status:2,status_text:'32分',"
            + "home_score:1,lottery:['jczq'],plans:2,odds:['0.95','半球','0.85','1.80','3.40','4.20','0.90','2.5','0.91']},"
            + "{id:1002,time:'15:00',competition_id:2,home:'皇马',away:'巴萨',status:8,home_score:2,away_score:2,lottery:['jczq']},"
            + "{id:1003,time:'22:00',competition_id:2,home:'马竞',away:'塞维利亚',status:1,lottery:['bd']},"
            + "{id:1004,day:2,time:'20:00',home:'利物浦',away:'曼城',status:1}],"
            + "match_bb:[{id:2001,time:'10:00',home:'湖人',away:'勇士',status:4},{id:2002,time:'20:00',home:'热火',away:'尼克斯',status:1}]}";

    private static ActivityController<MainActivity> sController;

    /** Loads the data, sets the login and the tab switches that the splash screen fetches, opens the main screen. */
    public static MainActivity start(String data, String token) {
        TestApp.server(data);
        reset(token);
        GlobalCacheUtil.getInstance().setMatchListTabEntity(MGson.newGson().fromJson("{football_beidan:1,lottery:1,"
                + "football_lottery:1,match_odds:1,match_plan:1,asia_index:1,european_index:1,size_of_ball:1,only_plan:1}",
                MatchListTabEntity.class));
        sController = Robolectric.buildActivity(MainActivity.class).setup();
        return sController.get();
    }

    /** Closes the main screen (its pages leave the event bus) and puts the shared values back. */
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
        date.add(Calendar.DAY_OF_MONTH, day);
        String wanted = DateFormatUtils.getDateFormat_YYYY_MM_DD(date);
        Fragment[] found = new Fragment[1];
        TestApp.waitFor(() -> {
            Fragment all = tab(activity, 0).getChildFragmentManager().findFragmentByTag("NewMatchAllFragment");
            for (Fragment f : all == null ? new ArrayList<Fragment>() : all.getChildFragmentManager().getFragments()) {
                found[0] = f.getView() != null && wanted.equals(f.requireArguments().getString("EXTRA_DATE_STR")) ? f : found[0];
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

    /** Switches the ball with the switch of the plans tab, and comes back to the match tab. */
    public static void switchBall(MainActivity main) {
        main.findViewById(R.id.tv_tab_plans).performClick();
        View type = tab(main, 2).getView().findViewById(R.id.tv_type);
        shows(type, "足球");
        type.performClick();
        TestApp.idle();
        main.findViewById(R.id.tv_tab_match).performClick();
    }

    /** The row of the list that shows the text. */
    public static View row(View list, String text) {
        shows(list, text);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
