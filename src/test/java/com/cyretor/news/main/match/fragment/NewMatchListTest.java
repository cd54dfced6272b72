package com.cyretor.news.main.match.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Application;
import android.content.ComponentName;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.WebSoket.WebSocketService;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.MatchTab;
import com.cyretor.news.match.detail.MatchDetailActivity;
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


/** The football list of the match tab: by date, live, by lottery type, with the settings popup; the ball switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewMatchListTest {

    @After
    public void tearDown() {
        MatchTab.stop();
    }

    @Test
    public void todayIsGroupedByStateAndAnotherTabShowsItsDay() {
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        NewMatchAllItemFragment today = MatchTab.page(main, 0);
        String shown = MatchTab.shows(today.getView(), "塞维利亚");
        assertTrue(shown, shown.matches(".*正在进行.*阿森纳 \\| 1 \\| 0 \\| 切尔西.*已结束.*皇马 \\| 2 \\| 2.*未开始.*马竞 \\| - \\| -.*"));
        assertFalse(shown, shown.contains("利物浦"));

        ((TabLayout) main.findViewById(R.id.tl_tab)).getTabAt(12).select();
        NewMatchAllItemFragment later = MatchTab.page(main, 2);
        assertFalse(MatchTab.shows(later.getView(), "利物浦").contains("阿森纳"));

        // a row opens the match detail
        RecyclerView list = today.getView().findViewById(R.id.rv_content);
        list.getChildAt(1).performClick();
        Intent detail = TestApp.nextIntent();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra(MatchDetailActivity.EXTAR_MATCH_DATA));
    }

    @Test
    public void aLiveFrameChangesTheScoreOfARow() {
        // the system binds the live feed service as it would on a device
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebSocketService.class);
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, WebSocketService.class), service.get().onBind(intent));
        try {
            MainActivity main = MatchTab.start(MatchTab.DATA, "");
            View today = MatchTab.page(main, 0).getView();
            MatchTab.shows(today, "阿森纳 | 1 | 0");

            JsonObject live = TestApp.server(MatchTab.DATA).records("match_fb").get(0);
            live.addProperty("home_score", 2);
            live.addProperty("status_text", "61'");
            // the page asks for its live matches every 5 s
            String shown = MatchTab.shows(today, "61'");
            assertTrue(shown, shown.contains("61' | 阿森纳 | 2 | 0 | 切尔西"));
        } finally {
            service.destroy();
        }
    }
}
