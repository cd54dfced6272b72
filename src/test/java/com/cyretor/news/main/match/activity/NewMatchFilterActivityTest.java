/*
 * Opens the main screen on MatchTab.DATA while logged out and checks that today's page lists the
 * matches with the filter dot hidden. The test then opens the filter screen, picks 英超 on its
 * current page and confirms. Afterwards today's page must reload with only competition 1's matches
 * and the dot must show. The backend's last match list request must also carry competition_ids 1.
 * MatchTab.stop in tearDown closes the screen and puts the shared parameters back.
 */
package com.cyretor.news.main.match.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.MatchTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import backend.BackendServer;

/** Choosing competitions in the filter narrows the match list and shows the filter dot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewMatchFilterActivityTest {

    @After
    public void tearDown() {
        MatchTab.stop();
    }

    @Test
    public void choosingACompetitionNarrowsTheListAndShowsTheDot() {
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        View today = MatchTab.page(main, 0).getView();
        MatchTab.shows(today, "皇马");
        // The dot is hidden while no competition is chosen.
        assertEquals(View.GONE, main.findViewById(R.id.view_filter_tag).getVisibility());

        main.findViewById(R.id.iv_filter).performClick();
        NewMatchFilterActivity filter = TestApp.next(NewMatchFilterActivity.class);
        // Waits until the filter's tabs have loaded before reading its current page.
        MatchTab.shows(filter.findViewById(R.id.tl_tab), "北单");
        View page = filter.mAdapter.getFragments().get(filter.vpContent.getCurrentItem()).getView();
        assertTrue(MatchTab.shows(page, "英超").contains("西甲"));
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, "英超", View.FIND_VIEWS_WITH_TEXT);
        // a competition of the grid, then confirm
        ((View) found.get(0).getParent()).performClick();
        page.findViewById(R.id.tv_confirm).performClick();
        // Confirming closes the filter screen.
        assertTrue(filter.isFinishing());

        // 皇马 plays in competition 2, so once it disappears the reload has come.
        TestApp.waitFor(() -> !TestApp.text(today).contains("皇马"));
        // today's list keeps only the groups it has
        String shown = MatchTab.shows(today, "阿森纳");
        // Of today's matches only 1001 is in 英超, and it is live, so the list starts with the live
        // group and has no finished or coming group.
        assertTrue(shown, shown.startsWith("正在进行 |") && !shown.contains("已结束") && !shown.contains("未开始"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_filter_tag).getVisibility());
        assertEquals("1", BackendServer.shared().lastRequest("/api/match_list").param("competition_ids"));
    }
}
