/*
 * Robolectric tests that each build a BackendServer from the Plans data, open the app on its plans
 * tab with Plans.plansTab, then drive it with Plans.click and wait on it with shownList and
 * waitFor. Each test checks the screen that opened next, the text shown, or the server's recorded
 * requests and state. A null lastRequest shows that the app stopped a call before it reached the
 * server. The empty token means a logged-out user, and t1 means user 1.
 */
package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;
import static com.cyretor.news.main.recommend.Plans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.recommend.activity.RecommendAllActivity;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.util.MenuUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendServer;
import backend.PlanEndpoints;

/** The rules the plans jobs rest on: login gates, the stored ball type, the menu's plan list, unfollowing, closed sales. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlanRulesTest {

    /**
     * Reads the next started intent from TestApp.nextIntent and compares the class it targets. If
     * nothing was started, getComponent fails with a NullPointerException rather than an assertion
     * message.
     */
    private static void assertStarted(Class<?> screen) {
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void loggedOutFollowAndUnlockOpenTheLogin() {
        BackendServer server = server();
        MainActivity main = plansTab(server, "");
        View root = main.getWindow().getDecorView();
        RecyclerView all = shownList(root, 3);

        click(all.getChildAt(0), "关注");
        assertStarted(LoginActivityI.class);
        // withText returns the first exact match in depth-first order, which here is the following
        // tab. While logged out, that tab offers a login button, and its intent is checked by
        // action.
        click(root, "关注");
        click(root, "登录");
        assertEquals("qian.login", nextIntent().getAction());
        assertNull(server.lastRequest("/api/follow/follow"));

        // Plan 101 costs 38 coins, so its detail offers unlocking even though the user is still
        // logged out.
        SchemeDetailActivity.start(main, 101);
        View detail = next(SchemeDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(detail).contains("解锁方案"));
        click(detail, "解锁方案");
        assertStarted(LoginActivityI.class);
        assertNull(server.lastRequest("/api/buy_plan_inquire"));
    }

    @Test
    public void storedBasketballChoiceOpensTheBasketballLists() {
        // The ball type is stored before the app starts, so the plans tab opens on basketball.
        GlobalCacheUtil.getInstance().setRecommendFootballType(false);
        View root = plansTab(server(), "").getWindow().getDecorView();

        // The basketball data holds only plan 201, so one row is all this list can show.
        RecyclerView hit = shownList(root, 1);
        assertTrue(text(root), text(root).startsWith("篮球 | 全部 | 关注 | 命中 | 连红 | 免费"));
        // The row shows expert 2's name and hit rate of 90, the follow button, then plan 201's
        // title, event, teams, time and price of 48.
        assertEquals("篮板王 | 90% | 命中率 | 关注 | 湖人让分胜 | 联赛 | 主队 VS 客队 | 05-20 | 48", text(hit));
    }

    @Test
    public void menuPlanListOpensTheGainListWhosePurchasedIconNeedsLogin() {
        MainActivity main = plansTab(server(), "");
        // The plan_list menu entry starts the full plans screen. Its first list sorts by gain, so
        // expert 3, at 150, leads.
        MenuUtil.toNative(main, "plan_list", "", false);

        RecommendAllActivity plans = next(RecommendAllActivity.class);
        RecyclerView gain = shownList(plans.getWindow().getDecorView(), 3);
        assertTrue(text(gain), text(gain.getChildAt(0)).startsWith("冷门 | 150% | 盈利率"));
        plans.findViewById(R.id.right_icon_layout_2).performClick();
        // ButterKnife takes clicks again once the main thread has run
        idle();
        assertStarted(LoginActivityI.class);
    }

    @Test
    public void unfollowingInTheFollowingTabDropsTheExpertAndItsCount() {
        BackendServer server = server();
        // FOLLOWS maps a user id string to the expert ids that user follows. Seeding user 1 with
        // expert 3 makes the following tab start with one expert.
        Map<String, Set<Integer>> follows = server.state(PlanEndpoints.FOLLOWS, new ConcurrentHashMap<>());
        follows.put("1", ConcurrentHashMap.newKeySet());
        follows.get("1").add(3);
        View root = plansTab(server, "t1").getWindow().getDecorView();
        shownList(root, 3);
        click(root, "关注");
        RecyclerView following = shownList(root, 1);
        waitFor(() -> text(root).contains("大咖 | 1 | 大咖的方案 | 1"));

        // Tapping the followed button unfollows expert 3. That must drop the row, set both counts
        // to zero and remove 3 from the server's set.
        click(following, "已关注");
        assertFalse(text(following).contains("冷门"));
        waitFor(() -> text(root).contains("大咖 | 0 | 大咖的方案 | 0"));
        assertFalse(follows.get("1").contains(3));
    }

    @Test
    public void closedPlanShowsItsResultAndTheServersAnswerToUnlocking() {
        // With 100 coins the user could pay plan 104's 28 coins, so a refusal can only come from
        // the plan being settled.
        BackendServer server = server(100);
        SchemeDetailActivity.start(plansTab(server, "t1"), 104);

        View detail = next(SchemeDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(detail).contains("阿森纳稳胜"));
        // Status 9 makes plan() fill the status text, so the result shows while the content stays
        // hidden.
        assertTrue(text(detail), text(detail).contains("红") && !text(detail).contains("阿森纳稳胜的分析"));
        click(detail, "解锁方案");
        click(dialogWith("方案已停售"), "知道了");
        assertNull(server.lastRequest("/api/buy_plan"));
    }
}
