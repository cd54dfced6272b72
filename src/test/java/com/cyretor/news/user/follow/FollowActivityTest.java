/*
 * Robolectric tests for the followed-teams screen, run against a fake backend seeded with JSON
 * tables. server builds the shared seed: the Me menu rows, user t1, three teams of one competition
 * and one follow with reminders on. openFromMeTab logs in and taps a row of the Me tab's upper
 * menu. Each test waits through shows until the list's joined text matches exactly, then acts on
 * the screen and checks both what it shows and the last request the server got. close shuts every
 * activity after each test, so the next test starts from nothing.
 */
package com.cyretor.news.user.follow;

import static com.cyretor.news.TestApp.text;
import static com.cyretor.news.TestApp.waitFor;
import static com.cyretor.news.team.TeamDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.me.MeFragmentTest;
import com.cyretor.news.match.detail.DetailFixture;
import com.cyretor.news.user.competition.CompetitionFollowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The followed teams (from the Me tab), the team picker, and each team's switches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FollowActivityTest {

    /** The Me tab's rows of the followed teams and the home team, three teams of one competition; user t1 (id 1) follows 红队. */
    public static BackendServer server(String tables) {
        // The JSON opens with a comma and is left unclosed, so tables must be empty or start with
        // a comma, as HomeTeamActivityTest's FOLLOWS does. Single quotes become double quotes only
        // after joining, so tables may use either. The follow row comes before home_team, which is
        // why row 0 and row 1 of openFromMeTab mean those screens.
        return MeFragmentTest.server((",'me_menu':[{'list':'up','menu_code':'follow'},{'list':'up','menu_code':'home_team'},"
                + "{'list':'down','menu_code':'settings'}],'user_users':[{'user_id':1,'token':'t1'}],'team_teams':[{'team_id':1,"
                + "'team_name_zh':'红队'},{'team_id':2,'team_name_zh':'蓝队'},{'team_id':3,'team_name_zh':'绿队'}],"
                + "'team_competitions':[{'short_name_zh':'联赛','team_ids':[1,2,3]}],'team_follows':[{'user_id':1,'team_id':1,'is_push':1}]"
                + tables).replace('\'', '"'));
    }

    /** Opens the Me tab's row (0 followed teams, 1 home team) as a logged-in user. */
    public static void openFromMeTab(int row) {
        MeFragmentTest.login(true);
        // Only the upper list (rv_nav_up) holds the follow and home-team rows, since the seed puts
        // settings in the lower list.
        RecyclerView up = MeFragmentTest.meTab().getView().findViewById(R.id.rv_nav_up);
        up.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @After
    public void close() {
        TestApp.closeAll();
    }

    private static FollowActivity shows(FollowActivity follow, String text) {
        // The text must equal the expected string exactly, not just contain it, so a leftover or
        // extra row keeps the wait going.
        waitFor(() -> follow.mRecyClerView != null && text.equals(text(follow.mRecyClerView)));
        return follow;
    }

    @Test
    public void teamsPickedInTheCompetitionListReplaceTheFollowedTeams() {
        BackendServer server = server("");
        openFromMeTab(0);
        // The expected text has no home team yet, then 红队 with its three switches, then the
        // end-of-list footer.
        FollowActivity follow = shows(TestApp.next(FollowActivity.class), "还没有设置主队 | 红队 | 比赛提醒 | 设为主队 | 关注 | 没有更多了");

        follow.findViewById(R.id.follow_more).performClick();
        CompetitionFollowActivity picker = TestApp.next(CompetitionFollowActivity.class);
        View teams = picker.findViewById(R.id.rv_competition_team);
        waitFor(() -> text(teams).contains("绿队"));
        assertEquals("联赛 | 红队 | 蓝队 | 绿队 | 没有更多了", text(teams));
        // 蓝队 is not followed and 红队 is, so these two taps pick the one and drop the other.
        tap(teams, "蓝队");
        tap(teams, "红队");
        picker.findViewById(R.id.right_tip_layout).performClick();

        // After the picker confirms, the list holds only the picked team; 红队 is gone rather than
        // kept beside 蓝队.
        shows(follow, "还没有设置主队 | 蓝队 | 比赛提醒 | 设为主队 | 关注 | 没有更多了");
        assertEquals("1", server.lastRequest("/api/follow_store").param("team_ids"));
        assertEquals(true, picker.isFinishing());
    }

    @Test
    public void aTeamsSwitchesSetItsRemindersMakeItTheHomeTeamAndUnfollowIt() {
        BackendServer server = server("");
        MeFragmentTest.login(true);
        FollowActivity follow = shows(TestApp.start(FollowActivity.class), "还没有设置主队 | 红队 | 比赛提醒 | 设为主队 | 关注 | 没有更多了");

        // The seed has is_push 1 for 红队, so this one press turns reminders off and sends is_push
        // 0.
        press(follow, R.id.follow_set_push);
        waitFor(() -> server.lastRequest("/api/team_push_set") != null);
        assertEquals("0", server.lastRequest("/api/team_push_set").param("is_push"));

        // the home team is asked for, then shown apart at the top with its own switches
        press(follow, R.id.follow_set_home);
        // tvSubmit confirms the dialog that press opened; without it the home team stays unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        shows(follow, "红队 | 比赛提醒 | 设为主队 | 关注 | 还没有关注的球队 | 没有更多了");
        // The home team's switch is checked off, so the reminder state set before the move stays
        // with the team.
        CheckBox push = DetailFixture.find(follow.mRecyClerView, v -> v.getId() == R.id.follow_set_push && v.isShown()).findViewById(R.id.common_check);
        assertEquals(false, push.isChecked());

        // unfollowing the home team gives it up too
        press(follow, R.id.follow_set_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        // Both sections show their empty text, so the home team was dropped together with the
        // follow.
        shows(follow, "还没有设置主队 | 还没有关注的球队 | 没有更多了");
    }

    /** Presses the first shown switch of the id, as a finger does. */
    private static void press(FollowActivity follow, int id) {
        CheckBox box = DetailFixture.find(follow.mRecyClerView, v -> v.getId() == id && v.isShown()).findViewById(R.id.common_check);
        box.setPressed(true);
        box.performClick();
    }
}
