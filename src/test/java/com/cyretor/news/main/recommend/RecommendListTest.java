/*
 * Opens the plans tab logged out and reads the rows of its gain tab, then of the free tab, then of
 * the gain tab again.
 */
package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;
import static com.cyretor.news.main.recommend.Plans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** The plans tab lists the open plans as each tab sorts them, priced and free. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecommendListTest {

    @Test
    public void gainTabSortsByTheExpertsGainAndFreeTabShowsOnlyFreePlans() {
        BackendServer server = server();
        MainActivity main = plansTab(server, "");

        // The open football plans are 101, 102 and 103, since 104 is settled and 201 is
        // basketball. That gives three rows, led by expert 3's plan 102 because that expert's gain
        // is 150.
        List<String> rows = rows(shownList(main.getWindow().getDecorView(), 3));
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("冷门 | 150% | 盈利率 | 关注 | 国米不败"));
        assertTrue(rows.get(0), rows.get(0).endsWith("| 58"));
        assertTrue(rows.get(1), rows.get(1).contains("老K | 5连红 | 120%"));
        assertTrue(rows.get(2), rows.get(2).contains("皇马让胜") && rows.get(2).endsWith("| 免费"));

        click(main.getWindow().getDecorView(), "免费");
        RecyclerView free = shownList(main.getWindow().getDecorView(), 1);
        waitFor(() -> rows(free).size() == 1 && rows(free).get(0).contains("皇马让胜"));
        // 38 is plan 101's price, so its absence shows that no priced plan is in the free list.
        assertFalse(text(free).contains("38"));
        // the first tab's page comes back with its list
        click(main.getWindow().getDecorView(), "盈利");
        assertTrue(text(shownList(main.getWindow().getDecorView(), 3)).startsWith("冷门 | 150%"));
    }
}
