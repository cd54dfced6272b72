/*
 * Robolectric tests of the match tab's list pages, using MatchTab with its DATA fixture and the
 * shared BackendServer. Each test starts the main screen on the match tab and reads a page's view
 * through MatchTab.page. MatchTab.shows returns the page text once it contains the given text. The
 * tests then act on date tabs, group rows, the lottery filter, the settings popup or the ball
 * switch. They check the shown text, the next started intent and the parameters of the last
 * backend request. MatchTab.stop runs after each test.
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
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.WebSoket.WebSocketService;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.MatchTab;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.cyretor.news.more.settings.AccountSettingsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The match list of the match tab: by date, live, by lottery type, with the settings popup; the ball switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewMatchListTest {

    @After
    public void tearDown() {
        MatchTab.stop();
    }

    @Test
    public void todayIsGroupedByStateAndAnotherDateTabShowsItsDay() {
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        View today = MatchTab.page(main, 0).getView();
        // The regex fixes the group order: in progress, finished, not started, each followed by
        // its rows. 利物浦 is a match of another day and must not appear today.
        String shown = MatchTab.shows(today, "塞维利亚");
        assertTrue(shown, shown.matches("正在进行 .*阿森纳 \\| 1 \\| 0 \\| 切尔西.*已结束.*皇马 \\| 2 \\| 2.*未开始.*马竞 \\| - \\| -.*"));
        assertFalse(shown, shown.contains("利物浦"));
        // a group row folds its matches
        MatchTab.row(today, "已结束").performClick();
        // Folding is seen by 皇马 leaving the text. The second click unfolds the group, and shows
        // waits for 皇马 again.
        TestApp.waitFor(() -> !TestApp.text(today).contains("皇马"));
        MatchTab.row(today, "已结束").performClick();
        MatchTab.shows(today, "皇马");

        ((TabLayout) main.findViewById(R.id.tl_tab)).getTabAt(12).select();
        assertFalse(MatchTab.shows(MatchTab.page(main, 2).getView(), "利物浦").contains("阿森纳"));

        // Clicking a row starts the detail, and the intent carries match id 1001 as a string.
        MatchTab.row(today, "阿森纳").performClick();
        Intent detail = TestApp.nextIntent();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra(MatchDetailActivity.EXTAR_MATCH_DATA));
    }

    @Test
    public void aLiveFrameChangesTheScoreOfARow() {
        // the system binds the live feed service, as on a device
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric connects no service on its own. The test builds WebSocketService and
        // registers its binder for this intent, so the page's bind gets a connection.
        Intent intent = new Intent(app, WebSocketService.class);
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, WebSocketService.class), service.get().onBind(intent));
        // The finally block destroys the service even when an assertion fails.
        try {
            View today = MatchTab.page(MatchTab.start(MatchTab.DATA, ""), 0).getView();
            MatchTab.shows(today, "阿森纳 | 1 | 0");
            // Edits the first match_fb record in place, so the page's next request for live
            // matches returns score 2 and status 61分.
            JsonObject live = BackendServer.shared().records("match_fb").get(0);
            live.addProperty("home_score", 2);
            live.addProperty("status_text", "61分");
            // the page asks for its live matches every 5 s
            assertTrue(MatchTab.shows(today, "61分").contains("61分 | 阿森纳 | 2 | 0 | 切尔西"));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void aLotteryTabNarrowsTheList() {
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        View today = MatchTab.page(main, 0).getView();
        MatchTab.shows(today, "马竞");

        // fl_2 picks a lottery type. 马竞 leaves the list while 皇马 and 阿森纳 stay, and the request
        // carries lotterytype jczq.
        main.findViewById(R.id.fl_2).performClick();
        TestApp.waitFor(() -> !TestApp.text(today).contains("马竞"));
        assertTrue(MatchTab.shows(today, "皇马").contains("阿森纳"));
        assertEquals("jczq", BackendServer.shared().lastRequest("/api/match_list").param("lotterytype"));
    }

    @Test
    public void theSettingsPopupSwitchesTheOddsAndThePlanFilter() {
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        View today = MatchTab.page(main, 0).getView();
        // By default a row shows handicap odds: home, line, away.
        MatchTab.shows(today, "0.95 | 半球 | 0.85");

        PopupWindow popup = settings(main);
        // ll_2 switches rows to three-way odds and closes the popup.
        popup.getContentView().findViewById(R.id.ll_2).performClick();
        assertFalse(popup.isShowing());
        MatchTab.shows(today, "1.80 | 3.40 | 4.20");

        ((Switch) settings(main).getContentView().findViewById(R.id.sw_on_off)).setChecked(true);
        TestApp.waitFor(() -> !TestApp.text(today).contains("皇马"));
        assertEquals("1", BackendServer.shared().lastRequest("/api/match_list").param("has_plan"));
        assertTrue(TestApp.text(today).contains("阿森纳"));

        // ll_4 opens account settings with settings type 2.
        settings(main).getContentView().findViewById(R.id.ll_4).performClick();
        Intent more = TestApp.nextIntent();
        assertEquals(AccountSettingsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(2, more.getIntExtra(AccountSettingsActivity.EXTRA_INT_SETTINGS_TYPE, 0));
    }

    @Test
    public void theBallSwitchOfThePlansTabShowsTheBasketballPages() {
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        MatchTab.shows(MatchTab.page(main, 0).getView(), "阿森纳");
        // Switching ball replaces page 0 with a BBNewMatchAllItemFragment.
        MatchTab.switchBall(main);

        TestApp.waitFor(() -> MatchTab.page(main, 0) instanceof BBNewMatchAllItemFragment);
        assertEquals("篮球", ((TextView) main.findViewById(R.id.tv_type)).getText().toString());
        // The new page's date argument must reach /api/bb_match_list as date.
        String today = MatchTab.page(main, 0).requireArguments().getString("EXTRA_DATE_STR");
        TestApp.waitFor(() -> BackendServer.shared().received().stream()
                .anyMatch(r -> r.path.equals("/api/bb_match_list") && today.equals(r.param("date"))));
    }

    /**
     * Clicks iv_setting and idles so the popup is shown. Takes the latest popup from the shadow
     * application and asserts it is showing, so a caller never gets a closed popup.
     */
    private static PopupWindow settings(MainActivity main) {
        main.findViewById(R.id.iv_setting).performClick();
        TestApp.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }
}
