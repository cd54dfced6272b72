package com.cyretor.news.main.match.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.MatchTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import backend.BackendServer;

/** The bell of a row follows a match; the followed tab lists the followed matches of each ball. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewMatchFollowTest {

    @After
    public void tearDown() {
        MatchTab.stop();
    }

    @Test
    public void theBellAsksForALoginFirstThenFollowsTheMatch() {
        BackendServer server = BackendServer.shared();
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        View today = MatchTab.page(main, 0).getView();
        View bell = row(today, "马竞").findViewById(R.id.iv_notice);

        bell.performClick();
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        assertNull(server.lastRequest("/api/match_push"));

        UserHelper.getInstance().refreshToken("t1");
        bell.performClick();
        assertTrue(bell.isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_follow).getVisibility());
        TestApp.waitFor(() -> server.lastRequest("/api/match_push") != null);
        BackendServer.Request push = server.lastRequest("/api/match_push");
        assertEquals("1003 1 t1", push.param("match_id") + " " + push.param("is_push") + " " + push.header("token"));
    }

    @Test
    public void theFollowedTabListsTheFollowedMatchesOfEachBall() {
        MainActivity main = MatchTab.start(MatchTab.DATA, "t1");
        BackendServer.shared().state("match_follow:t1", new ConcurrentSkipListSet<Integer>()).add(1003);
        BackendServer.shared().state("bb_match_follow:t1", new ConcurrentSkipListSet<Integer>()).add(2001);

        main.findViewById(R.id.fl_4).performClick();
        View followed = MatchTab.tab(main, 0).getView().findViewById(R.id.fl_content);
        String shown = MatchTab.shows(followed, "马竞");
        assertFalse(shown, shown.contains("阿森纳"));

        main.findViewById(R.id.tv_tab_plans).performClick();
        View plans = MatchTab.tab(main, 2).getView();
        MatchTab.shows(plans.findViewById(R.id.tv_type), "足球");
        plans.findViewById(R.id.tv_type).performClick();
        TestApp.idle();
        main.findViewById(R.id.tv_tab_match).performClick();
        shown = MatchTab.shows(followed, "湖人");
        assertFalse(shown, shown.contains("马竞") || shown.contains("热火"));
    }

    /** The row of the list that shows the text. */
    static View row(View list, String text) {
        MatchTab.shows(list, text);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
