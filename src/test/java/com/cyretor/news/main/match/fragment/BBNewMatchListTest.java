/*
 * Tests the match tab's basketball lists against a backend seeded with DATA: 2001 live in its
 * second section, 2002 finished, 2003 coming and 2004 a day later. Each test starts the main
 * screen with MatchTab.start, switches to basketball through the plans tab and waits until today's
 * page is a BBNewMatchAllItemFragment. The first test changes the backend's record and waits for
 * the page's periodic clock request to pick it up. The second test posts odds frames on the
 * default EventBus. tearDown calls MatchTab.stop and destroys the service if a test built one.
 */
package com.cyretor.news.main.match.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.WebSoket.WebSocketService;
import com.cyretor.news.event.GamingBBLiveDataEvent;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.MatchTab;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The basketball list of a date, grouped by state on today's page, its clock kept by the live feed; a row opens the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BBNewMatchListTest {

    /**
     * The ball list is shared by both tests; the second test appends its own one-match list to it.
     */
    private static final String BALLS = "{match_ball:[{ball_type:'football',ball_name:'足球'},{ball_type:'basketball',ball_name:'篮球'}],";
    private static final String DATA = BALLS + "match_competition:[{id:11,name:'NBA',ball:'basketball'}],"
            + "match_bb:[{id:2001,time:'10:00',competition_id:11,home:'湖人',away:'勇士',status:4,section:2,section_time:312,"
            + "home_score:55,away_score:60,home_quarters:['28','27'],away_quarters:['30','30']},"
            + "{id:2002,time:'08:00',competition_id:11,home:'快船',away:'掘金',status:10,home_score:101,away_score:99},"
            + "{id:2003,time:'20:00',home:'热火',away:'尼克斯',status:1},"
            + "{id:2004,day:1,time:'09:00',home:'凯尔特人',away:'雄鹿',status:1}]}";

    /**
     * Kept so that tearDown can destroy the service the first test created.
     */
    private ServiceController<WebSocketService> mService;

    @After
    public void tearDown() {
        MatchTab.stop();
        if (mService != null) {
            mService.destroy();
        }
    }

    @Test
    public void theDaysListAndAClockFrameChangingARowsState() {
        // the system binds the live feed service, as on a device
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebSocketService.class);
        // The service is only created; the shadow application hands its onBind result to any bind
        // made with this intent.
        mService = Robolectric.buildService(WebSocketService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, WebSocketService.class), mService.get().onBind(intent));

        MainActivity main = MatchTab.start(DATA, "t1");
        MatchTab.switchBall(main);
        // Switching the ball rebuilds the pages, so the test waits until today's page is the
        // basketball one.
        TestApp.waitFor(() -> MatchTab.page(main, 0) instanceof BBNewMatchAllItemFragment);
        View today = MatchTab.page(main, 0).getView();
        String shown = MatchTab.shows(today, "尼克斯");
        // Expected order: the live group with 2001's section 2 as 第二节, its section_time of 312 s
        // as 05:12 and each side's quarters and total; then the finished group with 2002; then the
        // coming group with 2003.
        assertTrue(shown, shown.matches("正在进行 \\| NBA \\| 10:00 \\| 第二节 \\| 05:12 .*湖人 \\| 28 \\| 27 \\| 55 .*勇士 \\| 30 \\| 30 \\| 60"
                + ".*已结束 .*快船 \\| 101 .*掘金 \\| 99 .*未开始 .*热火 .*"));
        // 2004 is set a day later, so it stays off today's page.
        assertFalse(shown.contains("凯尔特人"));

        // every 800 ms the page asks for the clocks of the matches in play
        JsonObject live = BackendServer.shared().records("match_bb").get(0);
        live.addProperty("status_text", "第三节");
        live.addProperty("section_time", 95);
        assertTrue(MatchTab.shows(today, "第三节").contains("第三节 | 01:35 | 湖人"));

        // row finds the row through the team name; the detail intent carries the match id as a
        // string extra.
        MatchTab.row(today, "湖人").performClick();
        Intent detail = TestApp.nextIntent();
        assertEquals(BBMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra(BBMatchDetailActivity.EXTAR_MATCH_DATA));

        ((TabLayout) main.findViewById(R.id.tl_tab)).getTabAt(11).select();
        assertFalse(MatchTab.shows(MatchTab.page(main, 1).getView(), "凯尔特人").contains("湖人"));
    }

    @Test
    public void oddsFramesUpdateAListOfLiveMatchesAndAMatchLeavingPlayReloadsIt() {
        MainActivity main = MatchTab.start(BALLS + "match_bb:[{id:2001,time:'10:00',home:'湖人',away:'勇士',status:4,home_score:55}]}", "");
        MatchTab.switchBall(main);
        TestApp.waitFor(() -> MatchTab.page(main, 0) instanceof BBNewMatchAllItemFragment);
        View today = MatchTab.page(main, 0).getView();
        MatchTab.shows(today, "湖人 | 55");

        // The frame sets 2001's home score to 80 and the away score to 77, and its quarter lists'
        // empty entries are not shown.
        EventBus.getDefault().post(frame(6, "80"));
        // (every row is in play: all of them are refreshed)
        String shown = MatchTab.shows(today, "湖人 | 28 | 27 | 25 | 80");
        // The odds 0.9 and -3.5 sit between the two teams, and 0.9 follows the away score.
        assertTrue(shown, shown.contains("80 | 0.9 | -3.5 | 勇士 | 30 | 30 | 17 | 77 | 0.9"));

        // The record is marked finished first, so the reload that the state-10 frame sets off
        // groups the match as finished.
        BackendServer.shared().records("match_bb").get(0).addProperty("status", 10);
        EventBus.getDefault().post(frame(10, "99"));
        // The frame's 99 is not shown, since the row now comes from the reloaded list.
        assertFalse(MatchTab.shows(today, "已结束").contains("99"));
    }

    /** A frame of the odds feed for match 2001 in the given state, with the home score. */
    private static GamingBBLiveDataEvent frame(int status, String home) {
        // Only the state and the home score vary between frames; the quarters and odds are the
        // same in both.
        GamingBBLiveDataEvent event = new GamingBBLiveDataEvent();
        event.setJsonArray("{'2001':[3,'" + home + "','77',['28','27','25','',''],['30','30','17','',''],"
                + "['0.9','-3.5','0.9','1.6','','2.2','0.9','221.5','0.9'],[0,0,0,0,0,0,0,0,0]," + status + ",'',3]}");
        return event;
    }
}
