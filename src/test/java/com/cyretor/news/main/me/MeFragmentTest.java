/*
 * Robolectric tests of the Me tab, plus static helpers that other tests in the package reuse.
 * server builds the backend tables, login stores or clears the user, and meTab starts the main
 * screen and returns the Me fragment once its lower menu has rows. Each test calls server, then
 * login, then meTab. The tests check the header texts, the wallet and level badge, the screens the
 * menu rows open, and the balance after a log-out, a sign-in and a bought plan.
 */
package com.cyretor.news.main.me;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.me.userLevel.CoinCenterActivity;
import com.cyretor.news.main.me.userLevel.CoinDetailActivity;
import com.cyretor.news.main.recommend.Plans;
import com.cyretor.news.main.recommend.activity.RecommendFollowActivity;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.more.settings.SettingsActivityI;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.util.ApiViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * The Me tab of the main screen: the header (login offer or the user with balance and level) and the two menus
 * of the centre menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /** The centre menu of the tests and user 1 of token t1 (120 coins, growth value 350: level 2), with the given tables. */
    public static BackendServer server(String tables) {
        // Tables are written with single quotes, which become double quotes before serving. The
        // tables argument is spliced in after me_level, so it must start with a comma unless it is
        // empty. Tests pass a table already in the base, such as user_users or me_config, to
        // change it.
        return TestApp.server(("{'me_config':[{'red_status':1}],"
                + "'me_menu':[{'list':'up','menu_name':'关注专家','menu_ico_name':'me_specialist','menu_code':'recommend_follow','need_login':1},"
                + "{'list':'down','menu_name':'设置','menu_ico_name':'me_settings','menu_code':'settings','need_login':0}],"
                + "'user_users':[{'user_id':1,'token':'t1','nickname':'小王','coin':120}],"
                + "'me_users':[{'user_id':1,'sign_combo':2,'grow_value':350}],"
                + "'me_level':[{'level':0,'grow':0},{'level':1,'grow':100},{'level':2,'rank':'白银','grow':300},{'level':3,'grow':600}]"
                + tables + "}").replace('\'', '"'));
    }

    /** Logs user t1 in as the login screen stores it, or logs out. */
    public static void login(boolean in) {
        // Only the token and nickname are stored. The balance shown later comes from the backend
        // row with that token.
        if (in) {
            UserEntity user = new UserEntity();
            user.token = "t1";
            user.nickname = "小王";
            UserHelper.getInstance().setUserEntity(user, null);
        } else {
            UserHelper.getInstance().clearData(null);
        }
    }

    /** Opens the main screen's Me tab and waits for the centre menu. */
    public static Fragment meTab() {
        MainActivity main = TestApp.start(MainActivity.class);
        // Idling lets the tab switch finish before the fragment is looked up by its tag,
        // main_tab_4.
        main.findViewById(R.id.tv_tab_me).performClick();
        TestApp.idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_4");
        RecyclerView down = tab.getView().findViewById(R.id.rv_nav_down);
        // The lower menu is filled from the backend, so callers never read it while it is empty.
        waitFor(() -> down.getAdapter().getItemCount() > 0);
        return tab;
    }

    @Test
    public void withoutTokenTheHeaderOffersLoginAndRowsThatNeedItOpenLogin() {
        // Logged out, the header offers the login options and the wallet is hidden.
        server("");
        login(false);
        View tab = meTab().getView();
        assertTrue(texts(tab).containsAll(Arrays.asList("微信登录", "QQ登录", "手机号登录", "关注专家", "设置")));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_wallet).getVisibility());

        RecyclerView up = tab.findViewById(R.id.rv_nav_up);
        // The upper row has need_login 1, so it opens the login screen. The lower settings row has
        // need_login 0, so it opens directly.
        up.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        RecyclerView down = tab.findViewById(R.id.rv_nav_down);
        down.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.next(SettingsActivityI.class);
    }

    @Test
    public void withTokenTheHeaderShowsTheUserBalanceAndLevelAndTheRowsOpenTheirScreens() {
        server("");
        login(true);
        View tab = meTab().getView();
        // The balance arrives after the header first shows, so the test waits for 120.
        waitFor(() -> texts(tab).contains("120"));
        assertTrue(texts(tab).containsAll(Arrays.asList("小王", "120", "充值", "关注专家", "设置")));
        assertFalse(texts(tab).contains("微信登录"));
        // Growth 350 falls between level 2's 300 and level 3's 600, which gives the level 2 badge.
        assertEquals(R.drawable.icon_level_2_36, shadowOf(((android.widget.ImageView) tab.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());
        // the menu is kept as ApiViewUtil reads the recharge flag
        assertTrue(ApiViewUtil.isShowRecharge());

        RecyclerView up = tab.findViewById(R.id.rv_nav_up);
        // With a token, the follow row opens its own screen instead of the login screen.
        up.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.next(RecommendFollowActivity.class);
    }

    @Test
    public void aLogOutClearsTheBalanceAndLevelAndTheNextUserSeesNoneOfTheLastUsers() {
        // t1 has 2468 coins at level 3; t2, a new number, has no coins
        server(",'user_users':[{'user_id':1,'token':'t1','nickname':'小王','coin':2468},{'user_id':2,'token':'t2','nickname':'小李'}],"
                + "'me_users':[{'user_id':1,'grow_value':650}]");
        login(true);
        View tab = meTab().getView();
        waitFor(() -> texts(tab).contains("2468"));
        // Logging out while the tab is open resets the balance to 0.00 and the badge to level 0.
        login(false);
        TestApp.idle();
        assertEquals("0.00", ((TextView) tab.findViewById(R.id.tv_sum)).getText().toString());
        assertEquals(R.drawable.icon_level_0_36, shadowOf(((ImageView) tab.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());

        // t2 logs in on another tab, and the app starts again: the kept centre menu still carries t1's balance
        TestApp.closeAll();
        // t2 is stored directly, without the login screen. t2 has no coin value and no me_users
        // row, so the new tab shows 0.00 and level 0.
        UserEntity other = new UserEntity();
        other.token = "t2";
        other.nickname = "小李";
        UserHelper.getInstance().setUserEntity(other, null);
        View next = meTab().getView();
        waitFor(() -> texts(next).containsAll(Arrays.asList("小李", "0.00")));
        assertEquals(R.drawable.icon_level_0_36, shadowOf(((ImageView) next.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rechargeShowsOnlyWhileTheCentreMenuOffersItAndABoughtPlanLowersTheBalance() {
        // red_status 0 turns recharge off. me_sign's day 3 row pays 10 coins, and user 1's
        // sign_combo 2 makes today day 3. The 38 passed to Plans.plan is what the coin detail
        // later shows as -38.
        BackendServer server = server(",'me_config':[{'red_status':0}],'me_sign':[{'day':3,'coin':10}],'plan_users':[{'user_id':7,'nickname':'老K'}],'plan_goods':["
                + Plans.plan(101, 7, 1, "曼联主胜", 0, 38, 0, "2024-05-19") + "]");
        login(true);
        Fragment me = meTab();
        View tab = me.getView();
        waitFor(() -> texts(tab).contains("120"));
        assertEquals(View.GONE, tab.findViewById(R.id.view_recharge).getVisibility());
        // Opening the coin centre signs the user in. Waiting for its coin_index request keeps the
        // purchase after the reward.
        tab.findViewById(R.id.tv_sign).performClick();
        TestApp.next(CoinCenterActivity.class);
        waitFor(() -> server.lastRequest("/api/coin_index") != null);

        // the plan is bought with the user's own coins after the sign-in: the Me tab and the coin detail, newest
        // row first, show what is left
        SchemeDetailActivity.start(me.getActivity(), 101);
        View plan = TestApp.next(SchemeDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> texts(plan).contains("解锁方案"));
        Plans.click(plan, "解锁方案");
        // Unlocking asks for confirmation before it spends coins.
        Plans.click(Plans.dialogWith("是否确认要解锁该方案？"), "确认");
        // 120 + 10 from the sign-in − 38 for the plan = 92.
        waitFor(() -> texts(tab).contains("92"));
        tab.findViewById(R.id.tv_sum).performClick();
        View detail = TestApp.next(CoinDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> texts(detail).contains("购买方案"));
        List<String> rows = texts(detail);
        // Rows run newest first, so 购买方案 sits above 每日签到.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("92", "-38")) && rows.indexOf("购买方案") < rows.indexOf("每日签到"));
    }
}
