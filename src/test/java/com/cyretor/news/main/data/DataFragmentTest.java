/*
 * Checks the data tab's competition tabs, season choice and entry points against DataTab's server.
 * The first test switches season and expects the page header recomputed from that season's rows
 * and a request carrying its season_id; it then picks a competition from the popup that lists all
 * tabs. The second starts MainActivity with entrance extras and expects the competition's page and
 * sub-tab to be selected. The third recreates the activity and expects the data tab's page to be
 * rebuilt.
 */
package com.cyretor.news.main.data;

import static com.cyretor.news.TestApp.start;
import static com.cyretor.news.TestApp.text;
import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.data.DataTab;
import com.cyretor.news.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.BackendServer;

/** The data tab's competitions and seasons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DataFragmentTest {

    @Test
    public void choosingACompetitionAndASeasonReloadsThePage() {
        // Season 9000 has two rows with goals 95 and 89, so its header should read two teams and
        // 95 + 89 = 184 goals.
        BackendServer s = DataTab.server("data_table:[{season_id:9000,position:1,goals:95},{season_id:9000,position:2,goals:89}]");
        MainActivity a = DataTab.open();
        DataFragment data = (DataFragment) a.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        assertEquals(Arrays.asList("英超", "欧冠"), texts(data.mTabLayout));
        View header = DataTab.page(a).getView();
        // On opening, the header shows season 19-20.
        assertEquals("19-20", ((TextView) header.findViewById(R.id.right_tip)).getText().toString());

        // The second entry of the season choice is 18-19, season 9000.
        DataTab.chooseSeason(a, 1);
        // The header of season 9000: two teams, 184 goals.
        waitFor(() -> "184".contentEquals(((TextView) header.findViewById(R.id.tv_goal_num)).getText()));
        assertEquals("18-19", ((TextView) header.findViewById(R.id.right_tip)).getText().toString());
        assertEquals("2", ((TextView) header.findViewById(R.id.tv_team_num)).getText().toString());
        // The new season is requested by its id from /api/competition_base.
        assertEquals("9000", s.lastRequest("/api/competition_base").param("season_id"));

        data.mMoreTab.performClick();
        waitFor(() -> DataTab.find(data.mPopWindow.getContentView(), "欧冠") != null);
        ((View) DataTab.find(data.mPopWindow.getContentView(), "欧冠").getParent()).performClick();
        // The page of 欧冠 shows its full name 欧洲冠军联赛.
        waitFor(() -> DataTab.page(a) != null && text(DataTab.page(a).getView()).contains("欧洲冠军联赛"));
        assertEquals(1, data.mViewPager.getCurrentItem());
        // Picking a competition moves the pager to item 1 and closes the popup.
        assertFalse(data.mPopWindow.isShowing());
    }

    @Test
    public void anEntranceOpensTheCompetitionsSubTab() {
        BackendServer s = DataTab.server("");
        // As MenuUtil opens "match_list" of competition 46 from another screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_JUMP_TYPE, MainActivity.TAB_DATA)
                .putExtra(MainActivity.EXTRA_DATA_ENTRANCE_COMPETITION_ID, 46)
                .putExtra(MainActivity.EXTRA_DATA_ENTRANCE_TAB_POSITION, 3);
        MainActivity a = start(MainActivity.class, intent);
        waitFor(() -> s.lastRequest("/api/competition_stage") != null);
        // The stage request carries season 9101, the season the data gives for competition 46.
        assertEquals("9101", s.lastRequest("/api/competition_stage").param("season_id"));
        DataFragment data = (DataFragment) a.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        assertEquals(1, data.mViewPager.getCurrentItem());
        // The data pager is on competition page 1, and its content pager is at position 3 as the
        // extra asked.
        assertEquals(3, ((ViewPager) DataTab.page(a).getView().findViewById(R.id.data_content_viewpager)).getCurrentItem());
    }

    @Test
    public void aTurnedScreenKeepsTheDataTab() {
        DataTab.server("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_JUMP_TYPE, MainActivity.TAB_DATA);
        // A controller is kept so that the activity can be recreated later.
        ActivityController<MainActivity> controller = TestApp.controller(MainActivity.class, intent);
        waitFor(() -> DataTab.page(controller.get()) != null);
        // (its players' sub-tab, which has no menu on this data, is recreated too)
        DataTab.subTab(controller.get(), 1, "");

        // After recreate, controller.get() returns the new activity, so the wait reads the rebuilt
        // data page and its competition name.
        controller.recreate();
        waitFor(() -> DataTab.page(controller.get()) != null && text(DataTab.page(controller.get()).getView()).contains("英格兰超级联赛"));
    }
}
