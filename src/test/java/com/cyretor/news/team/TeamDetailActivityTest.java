/*
 * Robolectric tests that reach the team page by tapping the home team name on a match detail
 * opened through DetailFixture, against a server seeded with the TEAM tables. openFromMatchDetail
 * keeps that match detail in the static detail field, so the bell test can act on both screens.
 * page selects a view pager page and waits until the fragment stored in mHomeSparse shows its
 * expected last text. named, tap and ring find views by their shown text. TEAM, named and tap are
 * public and are reused by the player page tests.
 */
package com.cyretor.news.team;

import static com.cyretor.news.TestApp.text;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.event.FollowEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.match.detail.DetailFixture;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.cyretor.news.user.competition.CompetitionFollowActivity;
import com.cyretor.news.user.login.LoginActivityI;
import com.king.common.event.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The team page, opened from a match detail's team name; its tabs, its follow button, its schedule's bells. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class TeamDetailActivityTest {

    /** Team 1 (the detail's home team): two matches, a squad, honours; user t7. */
    public static final String TEAM = (",'user_users':[{'user_id':7,'token':'t7'}],'team_teams':[{'team_id':1,"
            + "'team_name_zh':'红队','team_name_en':'Red','analysis':'第2','analysis_remark':'冠军3次','venue_name':'红场','found':'1900'}],"
            + "'team_matches':[{'match_id':101,'home_team_id':1,'home_team_name':'红队','away_team_id':2,'away_team_name':'蓝队','match_time':1766230200,'status_id':1,'competition_name':'杯'},"
            + "{'match_id':99,'home_team_id':3,'home_team_name':'绿队','away_team_id':1,'away_team_name':'红队','match_time':1764516600,'status_id':8,'home_scores_0':0,'away_scores_0':2,'competition_name':'杯'}],"
            + "'team_players':[{'team_id':1,'player_type':'前锋','player_id':'11','player_name':'张锋','player_remark':'9号'},"
            + "{'team_id':1,'player_type':'教练','player_name':'李帅','is_manager':1}],"
            + "'team_honors':[{'team_id':1,'name':'联赛冠军','seasons':['2019','2021']}]").replace('\'', '"');

    @After
    public void close() {
        // Every started activity and the detail fixture are closed after each test, so one test's
        // screens and server state do not carry into the next.
        TestApp.closeAll();
        DetailFixture.close();
    }

    /** The shown text view of the name under root, or null. */
    public static View named(View root, String name) {
        // An exact text match (contentEquals, so a longer text that contains the name does not
        // count) on a TextView that is currently shown; it returns null when nothing matches.
        return DetailFixture.find(root, v -> v instanceof TextView && v.isShown() && name.contentEquals(((TextView) v).getText()));
    }

    /** Taps the list row (of the innermost list) that shows the name. */
    public static void tap(View root, String name) {
        View row = named(root, name);
        // Climbs from the text up to the direct child of the nearest RecyclerView, which is the
        // row itself; a name that is not shown makes named return null, and this line then throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Set by each openFromMatchDetail call and not cleared in close; the bell test uses it to
     * reach the match detail's own bell.
     */
    private static MatchDetailActivity detail;

    /** Opens team 1 as the match detail's home team name does. */
    private static TeamDetailActivity openFromMatchDetail(String matchInfo) {
        // The team page loads from the same server as the detail, so TEAM is seeded together with
        // the single plan tab and the caller's match info before the detail opens.
        DetailFixture.server(new String[]{"plan:方案"}, matchInfo, "", TEAM);
        detail = DetailFixture.open();
        // Team 1 is the detail's home team, so its name view opens team 1.
        detail.findViewById(R.id.tv_home).performClick();
        TeamDetailActivity team = TestApp.next(TeamDetailActivity.class);
        // The header fills in asynchronously, so the helper returns only once the team name is
        // shown.
        waitFor(() -> text(team.viewHeader).contains("红队"));
        return team;
    }

    private static String page(TeamDetailActivity team, int i, String last) {
        team.mViewPager.setCurrentItem(i);
        // The page's fragment may not exist right after the switch, so the wait first needs
        // mHomeSparse to hold it and then needs its text to end with last, which shows that the
        // list has been bound.
        waitFor(() -> team.mHomeSparse.get(i) != null && text(team.mHomeSparse.get(i).getView()).endsWith(last));
        return text(team.mHomeSparse.get(i).getView());
    }

    @Test
    public void teamNameOfAMatchDetailOpensTheHeaderAndTheScheduleSquadAndHonourTabs() {
        // An empty token means no user is logged in; the header still shows the plain 关注 label.
        UserHelper.getInstance().refreshToken("");
        TeamDetailActivity team = openFromMatchDetail("");
        // Header order: Chinese name, English name, follow label, analysis_remark, analysis,
        // venue.
        assertEquals("红队 | Red | 关注 | 冠军3次 | 第2 | 红场", text(team.viewHeader));
        assertEquals("赛程 | 球员 | 资料", text(team.tlTab));
        // Each month gets its own header row. Match 99 (finished, 0-2) comes before match 101 (not
        // started), which is the opposite of their order in TEAM, so the list follows match_time.
        assertEquals("▼ 2025年11月 | 11-30 23:30 杯 | 比赛结束 | 绿队 | 0-2 | 红队"
                + " | ▼ 2025年12月 | 12-20 19:30 杯 | 未开始 | 红队 | VS | 蓝队", page(team, 0, "蓝队"));
        // Rows are grouped under their player_type. The coach has no player_remark, and his row
        // ends with 教练 again.
        assertEquals("前锋 | 张锋 | 9号 | 教练 | 李帅 | 教练", page(team, 1, "教练"));
        // Profile page: the found year, a dash for a field that TEAM leaves empty, then the honour
        // with its season count (2) and each season.
        assertEquals("1900 | - | 联赛冠军 2 个 | 2019 | 2021", page(team, 2, "2021"));
    }

    @Test
    public void followIsRefusedUntilNotificationsAreAllowedThenReachesTheFollowListsAndUnfollowAsksFirst() {
        // t7 is user 7's token in TEAM, so the follow requests come from that user.
        UserHelper.getInstance().refreshToken("t7");
        TeamDetailActivity team = openFromMatchDetail("");
        BackendServer server = BackendServer.shared();
        List<FollowEvent> heard = new ArrayList<>();
        // Counts the FollowEvents that the follow posts on the RxBus under
        // CompetitionFollowActivity's key; the finally block unregisters it even when an assertion
        // fails.
        RxBus.getDefault().register(CompetitionFollowActivity.class, (io.reactivex.functions.Consumer<FollowEvent>) heard::add);
        try {
            NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // With notifications switched off, the click only shows the prompt dialog, and no
            // follow_store request is sent.
            shadowOf(nm).setNotificationsEnabled(false);
            team.findViewById(R.id.team_detail_floww).performClick();
            assertEquals(true, text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请在手机设置中开启通知"));
            assertNull(server.lastRequest("/api/follow_store"));

            shadowOf(nm).setNotificationsEnabled(true);
            team.findViewById(R.id.team_detail_floww).performClick();
            waitFor(() -> text(team.viewHeader).contains("已关注"));
            // team_ids carries team 1, and the follow posts exactly one FollowEvent.
            assertEquals("1", server.lastRequest("/api/follow_store").param("team_ids"));
            assertEquals(1, heard.size());

            // the server keeps it; unfollowing asks before it is sent
            TeamDetailActivity again = TestApp.start(TeamDetailActivity.class, team.getIntent());
            // A new screen started from the same intent shows 已关注, so the follow state came back
            // from the server and was not only kept in the first screen.
            waitFor(() -> text(again.viewHeader).contains("已关注"));
            again.findViewById(R.id.team_detail_floww).performClick();
            // The click alone sends nothing new: the last request still has is_follow 1 until the
            // dialog's tvSubmit confirms.
            assertEquals("1", server.lastRequest("/api/follow_store").param("is_follow"));
            ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
            waitFor(() -> "0".equals(server.lastRequest("/api/follow_store").param("is_follow")));
            // The separators around 关注 tell the plain label apart from 已关注, which also contains
            // 关注.
            waitFor(() -> text(again.viewHeader).contains("| 关注 |"));
        } finally {
            RxBus.getDefault().unregister(CompetitionFollowActivity.class);
        }
    }

    /** The bell of match 101's row (红队 - 蓝队) in the schedule. */
    private static View ring(View schedule) {
        // 蓝队 appears only in match 101's row. Because findViewById also searches descendants,
        // climbing stops at the first ancestor that holds a match_ring, which is that row's bell.
        View row = named(schedule, "蓝队");
        while (row.findViewById(R.id.match_ring) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.match_ring);
    }

    @Test
    public void scheduleBellNeedsLoginIsKeptAndFollowsTheMatchDetailsBell() {
        // While logged out, the bell sends the user to login and does not subscribe.
        UserHelper.getInstance().refreshToken("");
        TeamDetailActivity team = openFromMatchDetail("");
        page(team, 0, "蓝队");
        View schedule = team.mHomeSparse.get(0).getView();
        ring(schedule).performClick();
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());

        UserHelper.getInstance().refreshToken("t7");
        ring(schedule).performClick();
        // After subscribing, the row's background is created from bs_small_bell_2; the shadow
        // reports which resource it came from.
        waitFor(() -> shadowOf(ring(schedule).getBackground()).getCreatedFromResId() == R.drawable.bs_small_bell_2);
        // match_push carries the id of the row whose bell was rung, 101.
        assertEquals("101", BackendServer.shared().lastRequest("/api/match_push").param("match_id"));

        // the match detail's next refresh shows the user's bell; switched off there, it switches the row's off
        ImageView detailRing = detail.findViewById(R.id.iv_ring);
        waitFor(() -> shadowOf(detailRing.getDrawable()).getCreatedFromResId() == R.drawable.bs_small_bell_2);
        // Switching the bell off on the detail screen updates the schedule row, which is still
        // attached, to bs_small_bell_1 without reopening the team page.
        detailRing.performClick();
        waitFor(() -> shadowOf(ring(schedule).getBackground()).getCreatedFromResId() == R.drawable.bs_small_bell_1);
    }
}
