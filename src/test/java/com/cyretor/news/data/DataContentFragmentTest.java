/*
 * Checks on the main screen's data tab that choosing season 9000 makes every sub-tab's request
 * carry it. That season is 2018-2019 in DataTab's menu and index 1 in the picker. The stats menu
 * has two player entries and one team entry, so the player list can be switched from 进球 to 助攻.
 */
package com.cyretor.news.data;

import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import com.cyretor.news.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** A season chosen on a competition's page reaches every sub-tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DataContentFragmentTest {

    @Test
    public void aSeasonChangeReloadsEverySubTab() {
        BackendServer s = DataTab.server("data_stats_menu:[{stats_type:player,identification:goals,name:'进球'},"
                + "{stats_type:player,identification:assists,name:'助攻'},{stats_type:team,identification:goals,name:'进球'}]");
        MainActivity a = DataTab.open();
        List<String> paths = Arrays.asList("/api/season_table", "/api/stats_player", "/api/stats_team", "/api/competition_stage");
        // Sub-tabs 3 and 1 are opened so their requests are made before the season change.
        DataTab.subTab(a, 3, "");
        DataTab.subTab(a, 1, "助攻");
        DataTab.find(DataTab.page(a).getView(), "助攻").performClick();
        // Waits until all four paths were requested and the player list asks for assists. The
        // later check then shows that the season change reset it.
        waitFor(() -> paths.stream().allMatch(p -> s.lastRequest(p) != null)
                && "assists".equals(s.lastRequest("/api/stats_player").param("identification")));

        DataTab.chooseSeason(a, 1);
        waitFor(() -> paths.stream().allMatch(p -> "9000".equals(s.lastRequest(p).param("season_id"))));
        // The reloaded menu starts again at its first entry, and the second can be chosen again.
        assertEquals("goals", s.lastRequest("/api/stats_player").param("identification"));
        DataTab.find(DataTab.page(a).getView(), "助攻").performClick();
        waitFor(() -> "assists".equals(s.lastRequest("/api/stats_player").param("identification")));
    }
}
