/*
 * Builds a backend for match 101 with only the tabs a test needs plus the tables those tabs read,
 * opens the detail screen through DetailFixture, switches to one tab and matches the page's joined
 * text against the expected row order. The lineup test also draws the formation chart on a
 * legacy-mode canvas and checks where two player names land, and the analysis test checks the
 * head-to-head tally and the request that a day button sends. Every test leaves through the After
 * hook, which closes the screens it opened.
 */
package com.cyretor.news.match.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import backend.BackendServer;

/** The detail's live events, lineup, analysis and real-time figures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MatchDetailTabsTest {

    @After
    public void close() {
        DetailFixture.close();
    }

    @Test
    public void liveTabsListTheEventsNewestFirst() {
        DetailFixture.server(new String[]{"tlive:直播", "live:文字"}, ",\"status_id\":4", "",
                ",\"detail_events\":[{\"match_id\":101,\"time\":\"12'\",\"type\":1,\"data\":\"红队进球\"},"
                        + "{\"match_id\":101,\"time\":\"40'\",\"type\":0,\"data\":\"蓝队换人\"},"
                        + "{\"match_id\":102,\"time\":\"5'\",\"type\":1,\"data\":\"别场进球\"}],"
                        + "\"detail_stats\":[{\"match_id\":101,\"name\":\"射门\",\"home\":\"5\",\"away\":\"3\"}]");
        MatchDetailActivity detail = DetailFixture.open();

        String text = TestApp.text(DetailFixture.tab(detail, "tlive", "红队进球"));
        assertTrue(text, text.matches("5 \\| 射门 \\| 3 \\| 文字直播 \\(2\\) \\| 40' \\| 蓝队换人 \\| 12' \\| 红队进球"));
        text = TestApp.text(DetailFixture.tab(detail, "live", "红队进球"));
        assertTrue(text, text.matches("40. \\| 蓝队换人 \\| 红队进球"));
    }

    /**
     * LEGACY graphics mode is what lets Shadow.extract below return a ShadowLegacyCanvas with a
     * history of drawn text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void lineupTabPlacesThePlayers() {
        // Home gets two starters and one substitute, away one starter; player() reuses x as the
        // shirt number.
        DetailFixture.server(new String[]{"lineup:阵容"}, "", "",
                ",\"detail_lineups\":[" + player("home", true, "门将甲", 10, 50) + "," + player("home", true, "前锋乙", 80, 25) + ","
                        + player("home", false, "替补丙", 0, 0) + "," + player("away", true, "门将丁", 10, 50) + "]");
        MatchDetailActivity detail = DetailFixture.open();
        View page = DetailFixture.tab(detail, "lineup", "前锋乙");
        String text = TestApp.text(page);
        // With two home starters the home formation reads 1, and with only one away starter the
        // away formation is empty.
        assertTrue(text, text.contains("主队阵型：1 | 客队阵型："));
        assertTrue(text, text.matches(".*首发 .*门将甲 .*前锋乙 .*门将丁 \\| 替补 .*替补丙"));

        View chart = page.findViewById(R.id.view_lineup_formation_chart);
        // The bitmap takes the chart's laid-out size because the expected positions are fractions
        // of getWidth and getHeight.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        float w = chart.getWidth();
        float h = chart.getHeight();
        // home from the left goal line to the halfway line, away mirrored from the right
        assertPlayer(drawn, "前锋乙", w * 0.8f / 2, h * 0.25f);
        assertPlayer(drawn, "门将丁", w - w * 0.1f / 2, h * 0.5f);
    }

    @Test
    public void analysisTabShowsTheHeadToHead() {
        // Team 1 is home in the first and third meetings and away in the second, which is also the
        // latest.
        BackendServer server = DetailFixture.server(new String[]{"analysis:分析"}, "", "",
                ",\"detail_history\":[" + played("2025-03-01", 1, 2, 0) + "," + played("2025-05-01", 2, 1, 1) + ","
                        + played("2025-04-01", 1, 0, 2) + "]");
        MatchDetailActivity detail = DetailFixture.open();
        View page = DetailFixture.tab(detail, "analysis", "最近交锋3场");
        String text = TestApp.text(page);
        assertTrue(text, text.contains("最近交锋3场"));
        // From team 1's side: 2-0 at home is a win, 1-1 away is a draw and 0-2 at home is a loss,
        // giving one of each.
        assertTrue(text, text.contains("1胜 | 1平 | 1负"));
        // The row straight after the heading is the latest meeting, although it is listed second,
        // so rows come newest first; homeId 2 puts blue in the home column.
        assertTrue(text, text.matches("(?s).*赛事 \\| 主队 \\| 比分 \\| 客队 \\| 亚盘 \\| 大小 \\| 城市联赛\n2025-05-01 \\| 蓝队 \\| 1-1 \\| 红队.*"));

        // The 12 button must send day_number=12 to the goal analysis endpoint; the check polls
        // because the request can arrive after the click returns.
        page.findViewById(R.id.history_data_12).performClick();
        TestApp.waitFor(() -> "12".equals(server.lastRequest("/api/match_analysis_goal").param("day_number")));
    }

    @Test
    public void realTimeTabShowsTheFigures() {
        DetailFixture.server(new String[]{"realtime:数据"}, ",\"status_id\":2", "",
                ",\"detail_stats\":[{\"match_id\":101,\"group\":\"进攻\",\"name\":\"射门\",\"home\":\"9\",\"away\":\"4\"},"
                        + "{\"match_id\":101,\"group\":\"控制\",\"name\":\"控球率\",\"home\":\"60\",\"away\":\"40\",\"unit\":\"%\"}]");
        MatchDetailActivity detail = DetailFixture.open();
        // Each group name heads its rows, and the unit is added to both sides of 控球率 but not to
        // the shot counts, which have none.
        assertEquals("进攻 | 9 | 射门 | 4 | 控制 | 60% | 控球率 | 40%", TestApp.text(DetailFixture.tab(detail, "realtime", "控球率")));
    }

    /**
     * One lineup row for match 101; the shirt number is the x coordinate written as text.
     */
    private static String player(String team, boolean first, String name, int x, int y) {
        return "{\"match_id\":101,\"team\":\"" + team + "\",\"first\":" + first + ",\"player_name\":\"" + name
                + "\",\"player_shirt_number\":\"" + x + "\",\"player_x\":" + x + ",\"player_y\":" + y + "}";
    }

    /**
     * homeId 1 makes red home and blue away (away id 3 - 1 = 2), and homeId 2 swaps both ids and
     * names.
     */
    private static String played(String date, int homeId, int homeGoals, int awayGoals) {
        return "{\"competition_name\":\"城市联赛\",\"match_time\":\"" + date + "\",\"home_team_id\":" + homeId
                + ",\"home_team_name\":\"" + (homeId == 1 ? "红队" : "蓝队") + "\",\"away_team_id\":" + (3 - homeId)
                + ",\"away_team_name\":\"" + (homeId == 1 ? "蓝队" : "红队") + "\",\"home_scores\":" + homeGoals
                + ",\"away_scores\":" + awayGoals + "}";
    }

    /**
     * Takes the first drawn text equal to the name, requires its x within half a pixel of the
     * expected centre and its baseline below the expected y, and fails if the name was never
     * drawn.
     */
    private static void assertPlayer(ShadowLegacyCanvas drawn, String name, float x, float y) {
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
            if (name.equals(text.text)) {
                assertEquals(x, text.x, 0.5f);
                assertTrue(text.y > y);
                return;
            }
        }
        throw new AssertionError(name + " not drawn");
    }
}
