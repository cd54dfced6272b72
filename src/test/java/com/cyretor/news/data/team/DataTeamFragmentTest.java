/*
 * Checks the team statistics sub-tab. It serves eleven season-9001 goal rows and one season-9000
 * row that must stay hidden. It expects a descending ranking split over two pages, with the second
 * page requested last as page 2.
 */
package com.cyretor.news.data.team;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyretor.news.data.DataTab;
import com.cyretor.news.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The team rankings, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DataTeamFragmentTest {

    @Test
    public void teamRankingListsItsRowsAndLoadsMore() {
        // 上季 has the largest number (99), so it would rank first if rows of the other season were
        // not left out.
        StringBuilder rows = new StringBuilder("{season_id:9000,identification:goals,team_name:'上季',number:99}");
        for (int i = 1; i <= 11; i++) {
            // T1 to T11 get number i*2 (2 to 22), so T11 ranks first and T1 last.
            rows.append(",{season_id:9001,identification:goals,team_name:'T").append(i).append("',number:").append(i * 2).append('}');
        }
        BackendServer s = DataTab.server("data_stats_menu:[{stats_type:team,identification:goals,name:'进球'}],"
                + "data_team_stats:[" + rows + "]");
        MainActivity a = DataTab.open();
        View tab = DataTab.subTab(a, 2, "T11");
        waitFor(() -> texts(tab).contains("T1"));
        List<String> shown = texts(tab);
        // The menu entry and header 进球 come first, then rank, name and number per row: 1, T11, 22,
        // then 2, T10, 20.
        assertEquals(Arrays.asList("进球", "进球", "1", "T11", "22", "2", "T10", "20"), shown.subList(0, 8));
        assertTrue(shown.indexOf("T2") < shown.indexOf("T1") && !shown.contains("上季"));
        // The last /api/stats_team request asked for page 2, the page that brings T2 and T1.
        assertEquals("2", s.lastRequest("/api/stats_team").param("page"));
    }
}
