/*
 * Tests following matches from the match tab against the shared BackendServer. Each test starts
 * logged out and checks that the bell or the 关注 tab (fl_4) opens the login screen first. It then
 * logs user 1 in by refreshing the token to t1 and goes on. The first test checks the push request
 * a bell click sends. The second seeds user 1's followed matches in the server state and moves
 * between 全部 (fl_0) and 关注, following, unfollowing and switching the ball. It checks each list
 * after every step.
 */
package com.cyretor.news.main.match.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.MatchTab;
import com.cyretor.news.user.login.LoginActivityI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ConcurrentSkipListSet;

import backend.BackendServer;

/** The bell of a row follows a match; the followed tab lists the followed matches of each ball. Both ask for a login. */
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
        // 1003 (马竞) is a coming football match on today's page.
        View bell = MatchTab.row(MatchTab.page(main, 0).getView(), "马竞").findViewById(R.id.iv_notice);

        bell.performClick();
        assertLogin();
        // No push request goes out while logged out.
        assertNull(server.lastRequest("/api/match_push"));

        // Setting the token logs user 1 in, so the next click follows the match.
        UserHelper.getInstance().refreshToken("t1");
        bell.performClick();
        // The bell is selected at once, while its request reaches the backend asynchronously.
        assertTrue(bell.isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_follow).getVisibility());
        TestApp.waitFor(() -> server.lastRequest("/api/match_push") != null);
        BackendServer.Request push = server.lastRequest("/api/match_push");
        // Match id, follow flag and token header are checked in one string.
        assertEquals("1003 1 t1", push.param("match_id") + " " + push.param("is_push") + " " + push.header("token"));
    }

    @Test
    public void theFollowedTabListsTheFollowedMatchesOfEachBall() {
        BackendServer server = BackendServer.shared();
        MainActivity main = MatchTab.start(MatchTab.DATA, "");
        // Seeds user 1's followed football match 1002 and basketball match 2001.
        server.state("match_follow:1", new ConcurrentSkipListSet<Integer>()).add(1002);
        server.state("bb_match_follow:1", new ConcurrentSkipListSet<Integer>()).add(2001);
        main.findViewById(R.id.fl_4).performClick();
        assertLogin();

        UserHelper.getInstance().refreshToken("t1");
        TestApp.idle();
        View all = MatchTab.page(main, 0).getView();
        // Also follows 1003 on 全部, and waits for the push to reach the backend before 关注 loads.
        MatchTab.row(all, "马竞").findViewById(R.id.iv_notice).performClick();
        TestApp.waitFor(() -> server.lastRequest("/api/match_push") != null);
        main.findViewById(R.id.fl_4).performClick();
        View followed = MatchTab.tab(main, 0).getView().findViewById(R.id.fl_content);
        // 关注 lists 1002 and 1003, but not the unfollowed 1001.
        assertFalse(MatchTab.shows(followed, "马竞").contains("阿森纳"));

        // an unfollow in 关注 takes its row away there, and puts its bell on 全部 out
        MatchTab.row(followed, "马竞").findViewById(R.id.iv_notice).performClick();
        String shown = MatchTab.shows(followed, "皇马");
        assertFalse(shown, shown.contains("马竞"));
        main.findViewById(R.id.fl_0).performClick();
        assertFalse(MatchTab.row(all, "马竞").findViewById(R.id.iv_notice).isSelected());

        main.findViewById(R.id.fl_4).performClick();
        TestApp.idle();
        // After the switch to basketball, 关注 must show only 2001: no football match, and not the
        // unfollowed 2002.
        MatchTab.switchBall(main);
        shown = MatchTab.shows(followed, "湖人");
        assertFalse(shown, shown.contains("马竞") || shown.contains("热火"));

        // a basketball follow on 全部 shows in 关注 when it opens again
        main.findViewById(R.id.fl_0).performClick();
        // Follows 2002 (热火) on 全部.
        MatchTab.row(MatchTab.page(main, 0).getView(), "热火").findViewById(R.id.iv_notice).performClick();
        TestApp.waitFor(() -> server.lastRequest("/api/bb_match_push") != null);
        main.findViewById(R.id.fl_4).performClick();
        MatchTab.shows(followed, "热火");

        // unfollowing the first match of a date hands the date heading on to the next one of that date
        MatchTab.row(followed, "湖人").findViewById(R.id.iv_notice).performClick();
        TestApp.idle();
        assertEquals(View.VISIBLE, MatchTab.row(followed, "热火").findViewById(R.id.ll_top).getVisibility());
    }

    private static void assertLogin() {
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());
    }
}
