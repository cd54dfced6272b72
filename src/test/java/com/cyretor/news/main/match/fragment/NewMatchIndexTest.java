/*
 * Robolectric test of the match detail's odds tab. DetailFixture serves a detail whose detail_odds
 * has two Asian-handicap entries for company 5 and one for company 6. The test opens the detail
 * and its odds tab and checks the opening and current rows. It then clicks a row and checks the
 * history screen that opens. DetailFixture.close runs after each test.
 */
package com.cyretor.news.main.match.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.match.activity.NewMatchIndexDetailActivity;
import com.cyretor.news.match.detail.DetailFixture;
import com.cyretor.news.match.detail.MatchDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail's odds tab lists the bookmakers' odds and opens one bookmaker's history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class NewMatchIndexTest {

    @After
    public void close() {
        // Runs after each test, including a failed one.
        DetailFixture.close();
    }

    @Test
    public void oddsTabListsBookmakersAndOpensOne() {
        // Company 5 has entries at 10:00 and 12:00, and company 6 has one at 09:00. The odds
        // helper below fixes the handicap at 0.5 for every entry.
        DetailFixture.server(new String[]{"odds:指数"}, "", "", ",\"detail_odds\":["
                + odds(5, "甲公司", "10:00", "0.90", "0.95") + "," + odds(5, "甲公司", "12:00", "0.85", "1.00") + ","
                + odds(6, "乙公司", "09:00", "0.92", "0.93") + "]");
        MatchDetailActivity detail = DetailFixture.open();
        // Company 6 has a single entry, so its opening and current values are both 0.92 | 0.5 |
        // 0.93.
        View page = DetailFixture.tab(detail, "odds", "乙公司");
        // opening and current odds; the home value fell, the away value rose
        assertTrue(TestApp.text(page), TestApp.text(page).contains(
                "甲公司 | 初 | 0.90 | 0.5 | 0.95 | 即 | 0.85 | 0.5 | 1.00 | 乙公司 | 初 | 0.92 | 0.5 | 0.93 | 即 | 0.92 | 0.5 | 0.93"));

        // The row found first is 甲公司's, so the history opens for company 5.
        DetailFixture.find(page, v -> v.getId() == R.id.ll_content).performClick();
        NewMatchIndexDetailActivity history = TestApp.next(NewMatchIndexDetailActivity.class);
        View right = history.findViewById(R.id.rv_right);
        // The right list fills after the screen opens, so the test waits for 0.85 before it reads
        // the whole window.
        TestApp.waitFor(() -> TestApp.text(right).contains("0.85"));
        // History rows run newest first: 12:00 comes before 10:00. The left list shows both
        // companies.
        assertEquals("亚指详情 | 甲公司 | 乙公司 | 时间 | 主队 | 盘口 | 客队 | 12:00 | 0.85 | 0.5 | 1.00 | 10:00 | 0.90 | 0.5 | 0.95",
                TestApp.text(history.getWindow().getDecorView()));
        // The opened company's row in the left list is marked selected.
        assertTrue(history.findViewById(R.id.rv_left).findViewById(R.id.ll_content).isSelected());
    }

    /**
     * Builds one detail_odds JSON entry for match 101 of type asia. obbs holds home, line and away
     * in that order.
     */
    private static String odds(int comp, String name, String time, String home, String away) {
        return "{\"match_id\":101,\"obbs_type\":\"asia\",\"comp_id\":" + comp + ",\"comp_name\":\"" + name + "\",\"time\":\""
                + time + "\",\"obbs\":[\"" + home + "\",\"0.5\",\"" + away + "\"]}";
    }
}
