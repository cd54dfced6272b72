package com.cyretor.news.team.match;

import static com.cyretor.news.TestApp.text;
import static com.cyretor.news.TestApp.waitFor;
import static com.cyretor.news.team.TeamDetailActivityTest.named;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.match.detail.DetailFixture;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.cyretor.news.team.TeamDetailActivity;
import com.cyretor.news.team.TeamDetailActivityTest;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.util.ActivityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The team schedule's reminder bell: behind the login, kept by the server, and in step with the match detail's bell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class TeamMatchFragmentTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    /** The bell of the row of match 101 (红队 - 蓝队). */
    private static View ring(View schedule) {
        View row = named(schedule, "蓝队");
        while (row.findViewById(R.id.match_ring) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.match_ring);
    }

    private static int bell(View schedule) {
        return shadowOf(ring(schedule).getBackground()).getCreatedFromResId();
    }

    @Test
    public void bellOfAComingMatchNeedsLoginIsKeptAndFollowsTheMatchDetailsBell() {
        BackendServer server = DetailFixture.server(new String[]{"plan:方案"}, ",\"is_push\":1", "", TeamDetailActivityTest.TEAM);
        UserHelper.getInstance().refreshToken("");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.gotoTeamhDetailActivity(from, "1");
        TeamDetailActivity team = TestApp.next(TeamDetailActivity.class);
        waitFor(() -> team.findViewById(R.id.team_match_recyclerview) != null && named(team.findViewById(R.id.team_match_recyclerview), "蓝队") != null);
        View schedule = team.findViewById(R.id.team_match_recyclerview);
        assertEquals(R.drawable.bs_small_bell_1, bell(schedule));

        ring(schedule).performClick();
        TestApp.next(LoginActivityI.class);

        UserHelper.getInstance().refreshToken("t7");
        ring(schedule).performClick();
        waitFor(() -> bell(schedule) == R.drawable.bs_small_bell_2);
        assertEquals("101", server.lastRequest("/api/match_push").param("match_id"));

        // the match opens from its row; switching its bell off there switches the row's off
        TeamDetailActivityTest.tap(schedule, "蓝队");
        MatchDetailActivity detail = TestApp.next(MatchDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.iv_ring) != null && text(detail.findViewById(R.id.iv_ring).getRootView()).contains("红队"));
        detail.findViewById(R.id.iv_ring).performClick();
        waitFor(() -> bell(schedule) == R.drawable.bs_small_bell_1);
    }
}
