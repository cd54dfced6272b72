/*
 * Checks the standings sub-tab against served data_table rows. The league test serves rows out of
 * position order, plus one row of season 9000. It expects them sorted by position, only season
 * 9001 shown, the played, won/draw/loss, goals and points columns, and one legend per promotion.
 * The cup test switches to the second competition and expects each group in served order, followed
 * by its teams sorted by position.
 */
package com.cyretor.news.data.table;

import static com.cyretor.news.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyretor.news.data.DataTab;
import com.cyretor.news.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The standings, a league's table (type 1) or a cup's group tables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DataTableFragmentTest {

    @Test
    public void standingsListTheTeamsInOrder() {
        // The rows arrive at positions 3, 1, 2, so the order shown must come from position; 热刺
        // belongs to season 9000 and must not show.
        DataTab.server("data_table:[{season_id:9001,position:3,team_name:'阿森纳',promotion:'欧联',color:'#1565C0'},"
                + "{season_id:9001,position:1,team_name:'利物浦',total:3,won:3,draw:0,loss:0,goals:9,goals_against:3,points:9,"
                + "promotion:'欧冠',color:'#2E7D32'},{season_id:9001,position:2,team_name:'曼城',promotion:'欧冠',color:'#2E7D32'},"
                + "{season_id:9000,position:1,team_name:'热刺'}]");
        MainActivity a = DataTab.open();
        List<String> shown = texts(DataTab.subTab(a, 0, "阿森纳"));
        // 利物浦's row: position 1, name, games played then won/draw/loss ("3  3/0/0"), goals
        // for:against (9:3), and points 9.
        assertEquals(Arrays.asList("1", "利物浦", "3  3/0/0", "9:3", "9"), shown.subList(0, 5));
        assertTrue(shown.indexOf("利物浦") < shown.indexOf("曼城") && shown.indexOf("曼城") < shown.indexOf("阿森纳"));
        // Two teams share 欧冠, yet each promotion appears as one legend entry marked with ■.
        assertTrue(shown.containsAll(Arrays.asList("■ 欧冠", "■ 欧联")) && !shown.contains("热刺"));
    }

    @Test
    public void aCupListsEachGroupUnderItsName() {
        // B组 is served first, and A组's teams arrive at position 2 before position 1.
        DataTab.server("data_table:[{season_id:9101,group_name:'B组',position:1,team_name:'拜仁'},"
                + "{season_id:9101,group_name:'A组',position:2,team_name:'皇马'},{season_id:9101,group_name:'A组',position:1,team_name:'巴黎'}]");
        MainActivity a = DataTab.open();
        DataTab.competition(a, 1, "欧洲冠军联赛");
        List<String> shown = texts(DataTab.subTab(a, 0, "拜仁"));
        shown.retainAll(Arrays.asList("A组", "B组", "拜仁", "巴黎", "皇马"));
        // The other texts are removed first; the groups keep served order (B组 before A组), while
        // inside A组 巴黎 at position 1 comes before 皇马.
        assertEquals(Arrays.asList("B组", "拜仁", "A组", "巴黎", "皇马"), shown);
    }
}
