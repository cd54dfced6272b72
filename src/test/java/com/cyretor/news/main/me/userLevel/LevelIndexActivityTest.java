/*
 * Robolectric test of the level page, opened from the Me header's level badge, and of the
 * growth-value detail it links to. User 1 has growth 350 from MeFragmentTest's base tables; the
 * server adds two level rights, one way to grow and twelve growth entries. The test checks the
 * page text and that a higher right is dimmed, then pages through the detail list.
 */
package com.cyretor.news.main.me.userLevel;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.me.MeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * The level page from the Me header's level badge, and its growth-value detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelIndexActivityTest {

    @Test
    public void showsTheLevelAndTheGrowthListPageByPage() {
        StringBuilder flow = new StringBuilder();
        // Builds twelve entries, G10 to G21, whose day and amount both equal i.
        for (int i = 10; i <= 21; i++) {
            flow.append(",{'user_id':1,'title':'G").append(i).append("','created_at':'2024-05-").append(i).append("','amount':'+").append(i).append("'}");
        }
        // substring(1) drops the comma in front of the first entry.
        BackendServer server = MeFragmentTest.server(",'me_level_right':[{'level':1,'title':'勋章'},{'level':3,'title':'头像框'}],"
                + "'me_grow_way':[{'title':'每日签到','desc':'每天一次','value':'+10'}],'me_grow_flow':[" + flow.substring(1) + "]");
        MeFragmentTest.login(true);
        MeFragmentTest.meTab().getView().findViewById(R.id.iv_level).performClick();
        LevelIndexActivity level = TestApp.next(LevelIndexActivity.class);
        // The single grow-way row marks the page as loaded.
        waitFor(() -> level.rvLevelGrowValue.getAdapter().getItemCount() == 1);
        TestApp.idle();
        List<String> shown = texts(level.nsvContent);
        // growth value 350 is level 2 (from 300), 250 short of level 3 (at 600); the level line around level 2
        assertEquals(Arrays.asList("白银", "成长值 350", "成长值明细", "Lv.0", "Lv.1", "Lv.2", "Lv.3", "Lv.4",
                "Lv.2 距Lv.3还需250成长值", "等级特权", "勋章", "头像框", "如何获得成长值", "每日签到", "每天一次", "+10"), shown);
        // a right of a higher level is dimmed
        assertTrue(level.rvLevelRight.findViewHolderForAdapterPosition(1).itemView.getAlpha() < 1f);

        level.tvRankRulePage.performClick();
        LevelGrowDetailActivity detail = TestApp.next(LevelGrowDetailActivity.class);
        RecyclerView rv = detail.rvContent;
        // The first page holds 10 rows, newest first, with G21 at the top.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        TestApp.idle();
        assertEquals(Arrays.asList("G21", "2024-05-21", "+21"), texts(rv.findViewHolderForAdapterPosition(0).itemView));
        // Scrolling far past the end loads page 2 with the other two rows, 12 in all, and the
        // request carries page=2.
        rv.scrollBy(0, 100_000);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("2", server.lastRequest("/api/level_flow").param("page"));
    }
}
