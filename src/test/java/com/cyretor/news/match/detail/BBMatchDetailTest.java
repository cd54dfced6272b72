/*
 * Runs BBMatchDetailActivity against a server built from DATA; server adds the six basketball tabs
 * and can drop named tables. open logs in as the user of token t1, selects basketball and starts
 * the screen. tab moves the ViewPager to one tab and waits for that tab's text. close resets the
 * shared user and ball type after each test. Some tests change server.data() before or after
 * opening, and what the screen then shows follows the data at the time of each request.
 */
package com.cyretor.news.match.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.match.activity.NewMatchIndexDetailActivity;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.user.login.LoginActivityI;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import backend.BackendServer;

/** The basketball match detail, opened as a basketball list row opens it: its header and its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BBMatchDetailTest {

    /** Match 301, red 65 : blue 60 in the third quarter, with its text live, figures, players and a past meeting. */
    private static final String DATA = "{bbdetail_matches:[{match_id:301,room_id:9,match_info:{match_id:301,"
            + "competition_id:11,competition_name:'NBA',status_id:6,section_time:300,home_team_id:1,home_team_name:'红队',"
            + "away_team_id:2,away_team_name:'蓝队',home_score:['25','30','10'],away_score:['20','28','12'],"
            + "home_stop:'2',away_stop:'1',home_fouls:'3',away_fouls:'4'}}],"
            + "user_users:[{user_id:1,token:'t1',imid:'im1',imtoken:'s1'}],"
            + "bbdetail_tlive:[{match_id:301,time_info:'第一节 10:00',scores:'0-0',content:'比赛开始'},"
            + "{match_id:301,time_info:'第三节 05:00',scores:'65-60',content:'红队三分命中'}],"
            + "bbdetail_team_stats:[" + figure("篮板", 30, 25) + "," + figure("助攻", 12, 14) + "," + figure("抢断", 5, 5) + ","
            + figure("盖帽", 0, 3) + "],"
            + "bbdetail_players:[" + player("home", "张三", true, 20, 8) + "," + player("home", "王五", false, 7, 10) + ","
            + player("away", "李四", true, 15, 9) + "],"
            + "bbdetail_history:[{match_id:201,competition_id:11,competition_name:'NBA',match_time:'2025-03-01',home_team_id:2,"
            + "home_team_name:'蓝队',away_team_id:1,away_team_name:'红队',home_score:99,away_score:101},"
            + "{match_id:202,competition_id:12,competition_name:'杯赛',match_time:'2025-04-01',home_team_id:1,"
            + "home_team_name:'红队',away_team_id:3,away_team_name:'绿队',home_score:90,away_score:95}],"
            + "bbdetail_odds:[" + odds("asia", "10:00", "'0.90','-3.5','0.90'") + "," + odds("asia", "12:00", "'0.85','-4.5','0.95'") + ","
            + odds("eu", "10:00", "'1.60','','2.40'") + "],"
            + "detail_plans:[{match_type:'basketball',match_id:301,plan_goods_id:71,user_nickname:'老K',"
            + "created_at:'2025-12-20 09:00',plan_title:'红队让分',is_free:1,price:'0'}],"
            + "detail_mutes:[{room_id:9,imid:'im1',mute_time:'2099-01-01 00:00:00'}]}";

    /** The stand-in with the basketball tabs and the data, tables of it left out by name. */
    private static BackendServer server(String... without) {
        // DATA uses unquoted names and single quotes, which Gson's JsonParser.parse reads
        // leniently.
        JsonObject data = new JsonParser().parse(DATA).getAsJsonObject();
        JsonArray tabs = new JsonArray();
        // Each entry is ident:name, and the order of this array is the order the tab strip shows.
        for (String t : new String[]{"tlive:直播", "realtime:数据", "analysis:分析", "odds:指数", "imlive:聊天", "plan:方案"}) {
            JsonObject tab = new JsonObject();
            tab.addProperty("match_type", "basketball");
            tab.addProperty("menu_ident", t.split(":")[0]);
            tab.addProperty("menu_name", t.split(":")[1]);
            tabs.add(tab);
        }
        data.add("detail_tabs", tabs);
        // Dropping a table lets a test see the screen with no data for it.
        for (String table : without) {
            data.remove(table);
        }
        return TestApp.server(data.toString());
    }

    /** Logs in as user t1 (IM account im1) and opens match 301 as a row of the basketball list does. */
    private static BBMatchDetailActivity open() {
        UserEntity user = new UserEntity();
        user.token = "t1";
        user.imid = "im1";
        user.imtoken = "s1";
        // Uses the same token and IM account as the user_users row, so the user is user 1 and the
        // mute row for im1 applies.
        UserHelper.getInstance().setUserEntity(user, null);
        // The ball type is global; close sets it back to football.
        MatchParamConst.getInstance().setBallType(MatchParamConst.BallTypeConst.BB_TYPE);
        // Starts the detail from a plain, set-up Activity, as a list row would, with match 301
        // passed as a string.
        BBMatchDetailActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "301");
        BBMatchDetailActivity detail = TestApp.next(BBMatchDetailActivity.class);
        // The header assertions read the screen right after open, so this waits for mEntity to be
        // set.
        TestApp.waitFor(() -> detail.mEntity != null);
        return detail;
    }

    /** Shows the tab of the ident and waits until its page shows the text. */
    private static View tab(BBMatchDetailActivity detail, String ident, String text) {
        // Finds the ident's position in the tab order; mHomeSparse holds the page at that
        // position.
        int i = Arrays.asList(detail.mTitleTags).indexOf(ident);
        detail.mViewPager.setCurrentItem(i);
        // The page's text arrives after the tab is selected, so this polls until the expected text
        // shows.
        TestApp.waitFor(() -> TestApp.text(detail.mHomeSparse.get(i).getView()).contains(text));
        return detail.mHomeSparse.get(i).getView();
    }

    @After
    public void close() {
        // Closes the screens, logs out and restores football, so the next test starts from the
        // same global state.
        TestApp.closeAll();
        UserHelper.getInstance().clearData(null);
        MatchParamConst.getInstance().setBallType(MatchParamConst.BallTypeConst.FB_TYPE);
    }

    @Test
    public void withoutTokenTheLoginScreenOpensInstead() {
        UserHelper.getInstance().clearData(null);
        BBMatchDetailActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "301");
        // The second nextIntent is null, so only the login screen was started, not the detail.
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        assertNull(TestApp.nextIntent());
    }

    @Test
    public void headerShowsTeamsQuarterScoresAndComparison() {
        server();
        BBMatchDetailActivity detail = open();
        assertEquals("直播 | 数据 | 分析 | 指数 | 聊天 | 方案", TestApp.text(detail.mTabLayout));
        // The score is the sum of the quarters: 25 + 30 + 10 = 65 and 20 + 28 + 12 = 60.
        assertEquals("NBA | 红队 | 65-60 | 05:00 | 第三节 | 蓝队", TestApp.text(detail.mMatchDetailHeaderView));
        // the fourth quarter and overtime are not played yet
        assertEquals("NBA | 1 | 2 | 3 | 总分 | 红队 | 25 | 30 | 10 | 65 | 蓝队 | 20 | 28 | 12 | 60",
                TestApp.text(detail.mMatchDetailHeader2View));
        // Next come the timeouts (2 to 1) and fouls (3 to 4) from match_info, then the four team
        // figures in DATA order, home before away.
        assertEquals("65 - 60 | 2 | 暂停 | 1 | 3 | 犯规 | 4 | 30 | 篮板 | 25 | 12 | 助攻 | 14 | 5 | 抢断 | 5 | 0 | 盖帽 | 3",
                TestApp.text(detail.mMatchDetailHeader3View));
    }

    @Test
    public void liveAndRealTimeTabsShowTheLinesTeamPlayersAndMvp() {
        server();
        BBMatchDetailActivity detail = open();
        // Lines show newest first, the reverse of their order in bbdetail_tlive.
        assertEquals("第三节 05:00 | 65-60 | 红队三分命中 | 第一节 10:00 | 0-0 | 比赛开始", TestApp.text(tab(detail, "tlive", "比赛开始")));

        // Waiting for 李四 makes sure the player rows have loaded. For points, 张三 (20) leads red and
        // 李四 (15) leads blue; for rebounds, 王五 (10) leads red and 李四 (9) leads blue.
        String real = TestApp.text(tab(detail, "realtime", "李四"));
        assertTrue(real, real.startsWith("红队 | 球队统计 | 蓝队 | 30 | 篮板 | 25 | 12 | 助攻 | 14"));
        // the leader of each side per figure
        assertTrue(real, real.contains("球员之最 | 张三 | 20 | 15 | 得分 | 李四 | 王五 | 10 | 9 | 篮板 | 李四"));
        // the players of each side, the starters marked
        assertTrue(real, real.matches(".*红队 \\| 球员 \\| 首 \\| 张三 \\| 王五 \\| 时间 .* \\| \\+/- \\| 30 \\| 20 \\| 5-9 \\| 8 \\| 30 \\| 7 \\| 5-9 \\| 10 \\| 蓝队 .*李四 .*15.*"));
    }

    @Test
    public void analysisTabShowsTheMeetingsAndRecentForm() {
        server();
        BBMatchDetailActivity detail = open();
        // 共1场 counts only match 201, because match 202 is red against green, not a meeting of the
        // two teams.
        View page = tab(detail, "analysis", "共1场");
        String text = TestApp.text(page);
        // the one meeting, won by red away from home
        assertTrue(text, text.startsWith("历史交锋 | 同主客 | 红队 | 蓝队 | 共1场 | 1胜 | 0平 | 0胜 | 赛事/日期 | 主队 | 比分 | 客队 | NBA\n2025-03-01 | 蓝队 | 99-101 | 红队"));
        // Red's recent form counts both history matches: won 101-99 at blue and lost 90-95 at home
        // to green, hence 近2场1胜1负.
        assertTrue(text, text.contains("红队 | (近2场1胜1负) | 赛事/日期 | 主队 | 比分 | 客队 | 杯赛\n2025-04-01 | 红队 | 90-95 | 绿队 | NBA"));

        // none of the meetings had red at home; only red's matches of this competition
        page.findViewById(R.id.tv_same_team).performClick();
        TestApp.idle();
        // Keeps only competition 11, the competition of match 301; match 202 is in competition 12,
        // which leaves red with 201 alone.
        page.findViewById(R.id.tv_same_match).performClick();
        text = TestApp.text(page);
        assertTrue(text, text.contains("历史交锋 | 同主客 | 红队 | 蓝队 | 暂无数据 | 近期战绩"));
        assertTrue(text, text.contains("红队 | (近1场1胜0负) | 赛事/日期 | 主队 | 比分 | 客队 | NBA\n2025-03-01 | 蓝队 | 99-101 | 红队 | 蓝队"));
    }

    @Test
    public void oddsTabListsTheBookmakersAndOpensOne() {
        BackendServer server = server();
        BBMatchDetailActivity detail = open();
        // Waits for the return rate, computed from the European odds: 1 / (1/1.60 + 1/2.40) = 1 /
        // 1.0417 = 0.96, shown as 96.00%.
        View page = tab(detail, "odds", "96.00%");
        // The 10:00 Asian entry shows as the initial odds and the 12:00 entry as the current odds.
        assertTrue(TestApp.text(page), TestApp.text(page).contains("甲公司 | 初 | 0.90 | -3.5 | 0.90 | 即 | 0.85 | -4.5 | 0.95"));
        // basketball's European odds have no draw
        assertTrue(TestApp.text(page), TestApp.text(page).contains("公司 | 主胜 | 客胜 | 返还率 | 甲公司 | 初 | 1.60 | 2.40 | 96.00%"));

        DetailFixture.find(page, v -> v.getId() == R.id.ll_content).performClick();
        NewMatchIndexDetailActivity history = TestApp.next(NewMatchIndexDetailActivity.class);
        View right = history.findViewById(R.id.rv_right);
        TestApp.waitFor(() -> TestApp.text(right).contains("0.85"));
        // The history screen lists the Asian entries newest first.
        assertEquals("12:00 | 0.85 | -4.5 | 0.95 | 10:00 | 0.90 | -3.5 | 0.90", TestApp.text(right));
        // The request carries comp_id 5, the bookmaker id that odds() writes.
        assertEquals("5", server.lastRequest("/api/bb_match_comp_obbs").param("comp_id"));
    }

    @Test
    public void chatTabKeepsTheMuteAndPlanTabListsTheMatchsPlans() {
        BackendServer server = server();
        BBMatchDetailActivity detail = open();
        // The plan is free, so 免费 shows instead of the price 0.
        assertEquals("老K | 红队让分 | 2025-12-20 09:00 | 免费", TestApp.text(tab(detail, "plan", "红队让分")));

        View room = tab(detail, "imlive", "发送");
        // the room's page finds its message fragment on a retry 50 ms later
        TestApp.advance(100);
        ((EditText) DetailFixture.find(room, v -> v instanceof EditText)).setText("好球！");
        DetailFixture.find(room, v -> v instanceof Button && "发送".equals(((Button) v).getText().toString())).performClick();
        // Room 9 and IM id im1 match the detail_mutes row, so sending shows the mute dialog with
        // its end time and posts nothing.
        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.text(ban.getWindow().getDecorView()).contains("您因违规发言已被禁言至2099-01-01 00:00:00"));
        assertNull(server.lastRequest("/api/chatroom_log"));
    }

    @Test
    public void aTurnedScreenStillShowsTheMatch() {
        server();
        // Opens the screen once only to get the intent that started it, then closes it.
        Intent intent = open().getIntent();
        TestApp.closeAll();
        // the same screen again, with the controller that turns it once its pages are there
        ActivityController<BBMatchDetailActivity> controller = TestApp.controller(BBMatchDetailActivity.class, intent);
        TestApp.waitFor(() -> controller.get().mEntity != null);

        // recreate replaces the activity, so controller.get() now returns the new instance, which
        // must load the match again.
        controller.recreate();
        TestApp.waitFor(() -> controller.get().mEntity != null);
        assertEquals("NBA | 红队 | 65-60 | 05:00 | 第三节 | 蓝队", TestApp.text(controller.get().mMatchDetailHeaderView));
    }

    @Test
    public void overtimeScoresShowInTheHeader() {
        BackendServer server = server();
        // The data changes before open, so the first request already returns five periods for each
        // side.
        JsonObject info = server.data().getAsJsonArray("bbdetail_matches").get(0).getAsJsonObject().getAsJsonObject("match_info");
        info.add("home_score", new JsonParser().parse("['25','30','10','20','8']"));
        info.add("away_score", new JsonParser().parse("['20','28','12','25','6']"));
        BBMatchDetailActivity detail = open();
        // Five periods show as 1 to 4 plus overtime, with totals 25+30+10+20+8 = 93 and
        // 20+28+12+25+6 = 91.
        assertEquals("NBA | 1 | 2 | 3 | 4 | 加时 | 总分 | 红队 | 25 | 30 | 10 | 20 | 8 | 93 | 蓝队 | 20 | 28 | 12 | 25 | 6 | 91",
                TestApp.text(detail.mMatchDetailHeader2View));
    }

    @Test
    public void timedRefreshesBringTheScoreAndOnlyTheNewerLines() {
        BackendServer server = server();
        BBMatchDetailActivity detail = open();
        // The live tab is shown before the data changes, so the new values can only come from
        // later polls.
        View live = tab(detail, "tlive", "比赛开始");
        JsonObject info = server.data().getAsJsonArray("bbdetail_matches").get(0).getAsJsonObject().getAsJsonObject("match_info");
        // The third quarter goes from 10 to 13, so red's total goes from 65 to 68.
        info.getAsJsonArray("home_score").set(2, new JsonPrimitive("13"));
        JsonObject line = new JsonObject();
        line.addProperty("match_id", 301);
        line.addProperty("time_info", "第三节 04:30");
        line.addProperty("scores", "68-60");
        line.addProperty("content", "红队再中三分");
        server.data().getAsJsonArray("bbdetail_tlive").add(line);

        // both poll every 5 s
        TestApp.waitFor(() -> TestApp.text(detail.mMatchDetailHeaderView).contains("68-60")
                && TestApp.text(live).startsWith("第三节 04:30 | 68-60 | 红队再中三分 | 第三节 05:00"));
        // The last live-text poll carried count 2, the number of lines shown before the new one
        // arrived.
        assertEquals("2", server.lastRequest("/api/bb_match_tlive").param("count"));
        assertTrue(TestApp.text(live).endsWith("第一节 10:00 | 0-0 | 比赛开始"));
    }

    @Test
    public void bellSetsTheReminderThatTheNextOpeningShows() {
        BackendServer server = server();
        BBMatchDetailActivity detail = open();
        // Before any reminder, the bell shows bs_small_bell_1.
        assertEquals(R.drawable.bs_small_bell_1, shadowOf(detail.mRing.getDrawable()).getCreatedFromResId());
        detail.mRing.performClick();
        assertEquals("已设置NBA赛事提醒", ShadowToast.getTextOfLatestToast());
        // The server keeps followed matches in a set under bb_match_follow plus user id 1, and the
        // click adds 301.
        TestApp.waitFor(() -> ((Set<?>) server.state.getOrDefault("bb_match_follow:1", Collections.emptySet())).contains(301));

        TestApp.closeAll();
        // A fresh open reads the reminder back and shows bs_small_bell_2.
        BBMatchDetailActivity again = open();
        assertEquals(R.drawable.bs_small_bell_2, shadowOf(again.mRing.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void matchWithoutFiguresOrHistoryShowsNoData() {
        // Drops the live text, team figures, players and history tables; the match row stays, so
        // the header still loads.
        server("bbdetail_tlive", "bbdetail_team_stats", "bbdetail_players", "bbdetail_history");
        BBMatchDetailActivity detail = open();
        assertEquals("暂无数据", TestApp.text(tab(detail, "tlive", "暂无数据")));
        assertTrue(TestApp.text(tab(detail, "realtime", "暂无相关资料")).contains("暂无相关资料"));
        String analysis = TestApp.text(tab(detail, "analysis", "近期战绩"));
        // With no history, both the meetings and each team's recent form show the no-data text.
        assertEquals(analysis, "历史交锋 | 同主客 | 红队 | 蓝队 | 暂无数据 | 近期战绩 | 同赛事 | 同主客 | 红队 | 暂无数据 | 蓝队 | 暂无数据", analysis);
    }

    private static String figure(String name, int home, int away) {
        return "{match_id:301,name:'" + name + "',home:'" + home + "',away:'" + away + "'}";
    }

    /**
     * A player row of match 301. The name doubles as the player id, first marks a starter, and
     * every player gets minutes 30 and shooting 5-9.
     */
    private static String player(String team, String name, boolean first, int points, int rebounds) {
        return "{match_id:301,team:'" + team + "',player_id:'" + name + "',name:'" + name + "',first:" + first + ",minutes:'30',points:'"
                + points + "',fg:'5-9',rebounds:'" + rebounds + "'}";
    }

    /**
     * An odds entry of match 301 for bookmaker 5, whose three values fill obbs in order. The
     * European entries leave the middle value empty, as basketball has no draw.
     */
    private static String odds(String type, String time, String values) {
        return "{match_id:301,obbs_type:'" + type + "',comp_id:5,comp_name:'甲公司',time:'" + time + "',obbs:[" + values + "]}";
    }
}
