/*
 * Checks the player statistics sub-tab, which shows a menu built from data_stats_menu and a ranked
 * list of the chosen statistic loaded page by page. The server holds twelve goal rows and one
 * assist row. The test expects the goal ranking in descending order across two pages, a page 2
 * request, and a one-row list after switching to 助攻.
 */
package com.cyretor.news.data.player;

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

/** The player rankings, by the statistic chosen in the menu, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DataPlayerFragmentTest {

    @Test
    public void playerRankingListsItsRowsAndLoadsMore() {
        // The single assists row means that after the switch to 助攻 exactly one entry is listed.
        StringBuilder rows = new StringBuilder("{season_id:9001,identification:assists,player_name:'德布劳内',team_name:'曼城',number:7}");
        for (int i = 1; i <= 12; i++) {
            // P1 to P12 each have number i, so a descending ranking puts P12 first and P1 last;
            // the twelve rows span two pages.
            rows.append(",{season_id:9001,identification:goals,player_name:'P").append(i).append("',team_name:'T',number:").append(i).append('}');
        }
        BackendServer s = DataTab.server("data_stats_menu:[{stats_type:player,identification:goals,name:'进球'},"
                + "{stats_type:player,identification:assists,name:'助攻'}],data_player_stats:[" + rows + "]");
        MainActivity a = DataTab.open();
        View tab = DataTab.subTab(a, 1, "P12");
        // The second page (the two lowest scorers) is appended below the first.
        waitFor(() -> texts(tab).contains("P1"));
        List<String> shown = texts(tab);
        // The first seven texts are the two menu entries, the header showing the chosen statistic,
        // then rank 1, P12, its team T and its number 12.
        assertEquals(Arrays.asList("进球", "助攻", "进球", "1", "P12", "T", "12"), shown.subList(0, 7));
        // The descending order holds across the page boundary: P3, then P2, then P1.
        assertTrue(shown.indexOf("P3") < shown.indexOf("P2") && shown.indexOf("P2") < shown.indexOf("P1"));
        // (a reload of the first page may come after it on a loaded machine)
        assertTrue(s.received().stream().anyMatch(r -> r.path.equals("/api/stats_player") && "2".equals(r.param("page"))));

        DataTab.find(tab, "助攻").performClick();
        waitFor(() -> texts(tab).contains("德布劳内"));
        // The whole view is now the menu, the header 助攻 and the one assist row.
        assertEquals(Arrays.asList("进球", "助攻", "助攻", "1", "德布劳内", "曼城", "7"), texts(tab));
    }
}
