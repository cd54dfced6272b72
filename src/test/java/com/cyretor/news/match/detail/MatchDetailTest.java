/*
 * Drives the match detail screen against a backend holding match 101 and checks the header and its
 * refresh, the tabs built from menu idents, the live player with its five-minute report, and the
 * follow bell. Tests either edit the backend's data and wait for the screen to show it, or read
 * the requests the backend recorded, tallied per path by count. idleFor lets real time pass while
 * running pending main-thread work, which the refresh and bell checks rely on, and the After hook
 * closes every screen a test opened.
 */
package com.cyretor.news.match.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.match.fragment.NewMatchIndexFragment;
import com.cyretor.news.main.recommend.fragment.SchemeFragment;
import com.cyretor.news.match.detail.analysis.AnalysisFragment;
import com.cyretor.news.match.detail.live.LiveFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The match detail's header, its bell, its timed refresh, its tabs and the live stream. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    /**
     * Used where the set of tabs plays no part in the test.
     */
    private static final String[] PLAN_TAB = {"plan:方案"};
    /**
     * Header fields: league name, score 1-0 and a status the header shows as 上半场.
     */
    private static final String LIVE_MATCH = ",\"status_id\":2,\"home_scores\":1,\"away_scores\":0,\"competition_name\":\"城市联赛\"";

    @Test
    public void headerShowsTeamsAndScoreAndRefreshes() {
        BackendServer server = DetailFixture.server(PLAN_TAB, LIVE_MATCH, "", "");
        MatchDetailActivity detail = DetailFixture.open();
        String header = TestApp.text(detail.viewMatchDetailHeader);
        assertTrue(header, header.matches("城市联赛 \\| 红队 \\| 1 - 0 \\| 上半场 \\| 蓝队"));

        // a goal on the server reaches the header with the next 5-second refresh
        server.data().getAsJsonArray("detail_matches").get(0).getAsJsonObject()
                .getAsJsonObject("match_info").addProperty("home_scores", 2);
        // The score was changed only in the server's data, so the header can show 2 - 0 only after
        // a new fetch.
        TestApp.waitFor(() -> TestApp.text(detail.viewMatchDetailHeader).contains("2 - 0"));
    }

    @Test
    public void timedRefreshStopsWhenTheScreenCloses() throws InterruptedException {
        BackendServer server = DetailFixture.server(PLAN_TAB, LIVE_MATCH, "", "");
        ActivityController<MatchDetailActivity> screen = DetailFixture.start();
        // Destroys the screen right after its first load.
        screen.pause().stop().destroy();
        // A second of settling lets a request already under way be counted into the baseline, not
        // the later tally.
        idleFor(1000);
        long refreshes = count(server, "/api/match_tab");

        // a refresh comes every 5 s while the screen is open
        idleFor(5500);
        // 5.5 seconds is longer than one refresh period, so an unchanged count shows that no
        // refresh fired after destroy.
        assertEquals(refreshes, count(server, "/api/match_tab"));
    }

    @Test
    public void tabsFollowTheMenuIdentsAndOpenTheJumpTab() {
        // jump_tab names odds, the second ident, so the pager must open at index 1.
        DetailFixture.server(new String[]{"analysis:分析", "odds:指数", "other:文字", "plan:方案"}, "", ",\"jump_tab\":\"odds\"", "");
        MatchDetailActivity detail = DetailFixture.open();

        // Tab titles follow the order of detail_tabs.
        assertEquals("分析 | 指数 | 文字 | 方案", TestApp.text(detail.stlContent));
        assertEquals(1, detail.vpContent.getCurrentItem());
        assertTrue(detail.mHomeSparse.get(0) instanceof AnalysisFragment);
        assertTrue(detail.mHomeSparse.get(1) instanceof NewMatchIndexFragment);
        // an ident the app does not know shows the text live
        assertTrue(detail.mHomeSparse.get(2) instanceof LiveFragment);
        assertTrue(detail.mHomeSparse.get(3) instanceof SchemeFragment);
    }

    @Test
    public void liveButtonListsTheRoutesAndReportsFiveMinutesOnce() {
        BackendServer server = DetailFixture.server(PLAN_TAB, LIVE_MATCH, ",\"live_list\":[\"http://cdn.test/hd\",\"http://cdn.test/sd\"]", "");
        MatchDetailActivity detail = DetailFixture.open();
        View player = detail.findViewById(R.id.view_super_video);
        // The player stays hidden until the live button is tapped.
        assertEquals(View.GONE, player.getVisibility());

        detail.findViewById(R.id.tv_live).performClick();
        assertEquals(View.VISIBLE, player.getVisibility());
        // Route 1 plays first, and the title joins the two team names with the score.
        assertTrue(TestApp.text(player), TestApp.text(player).startsWith("红队 1-0 蓝队 | 直播 线路1 播放中 | 线路1 | 线路2"));
        DetailFixture.find(player, v -> v instanceof android.widget.TextView
                && "线路2".equals(((android.widget.TextView) v).getText().toString())).performClick();
        assertTrue(TestApp.text(player).contains("直播 线路2 播放中"));

        // Advances past five minutes of playback; one more minute with still a single request
        // shows the report is not repeated.
        TestApp.advance(5 * 60 * 1000 + 1000);
        TestApp.waitFor(() -> server.lastRequest("/api/match_live_min5") != null);
        TestApp.advance(60 * 1000);
        TestApp.idle();
        assertEquals(1, count(server, "/api/match_live_min5"));
    }

    @Test
    public void bellStaysOnThroughRefreshesAndAStartAgainAndASecondTapCancels() throws InterruptedException {
        // user_users gives token t1 to user 1, so refreshToken below signs the test in.
        BackendServer server = DetailFixture.server(PLAN_TAB, ",\"status_id\":1", "", ",\"user_users\":[{\"user_id\":1,\"token\":\"t1\"}]");
        UserHelper.getInstance().refreshToken("t1");
        MatchDetailActivity detail = DetailFixture.open();
        ImageView ring = (ImageView) DetailFixture.find(detail.viewMatchDetailHeader, v -> v.getId() == R.id.iv_ring);
        ring.performClick();
        TestApp.waitFor(() -> server.lastRequest("/api/match_push") != null);
        // is_push 1 marks the bell switched on.
        assertEquals("1", server.lastRequest("/api/match_push").param("is_push"));

        // the next 5-second refresh answers the user's bell, not the record's
        long refreshes = count(server, "/api/match_detail");
        // Waits for a refresh started after the tap, then lets its answer be applied before the
        // drawable is read.
        TestApp.waitFor(() -> count(server, "/api/match_detail") > refreshes);
        idleFor(200);
        assertEquals(R.drawable.bs_small_bell_2, shadowOf(ring.getDrawable()).getCreatedFromResId());

        // a later start renews the token; the bell is the user's, so it stays
        DetailFixture.close();
        TestApp.relaunch();
        MatchDetailActivity again = DetailFixture.open();
        ImageView ringAgain = (ImageView) DetailFixture.find(again.viewMatchDetailHeader, v -> v.getId() == R.id.iv_ring);
        assertEquals(R.drawable.bs_small_bell_2, shadowOf(ringAgain.getDrawable()).getCreatedFromResId());
        ringAgain.performClick();
        // A second tap on the new screen sends is_push 0.
        TestApp.waitFor(() -> "0".equals(server.lastRequest("/api/match_push").param("is_push")));
    }

    @After
    public void close() {
        DetailFixture.close();
    }

    /**
     * Tallies every request the server has received on exactly this path.
     */
    private static long count(BackendServer server, String path) {
        return server.received().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Runs pending main-thread work every 50 ms of real time until millis have passed, so it waits
     * at least millis and may overrun by about one sleep.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            TestApp.idle();
            Thread.sleep(50);
        }
    }
}
