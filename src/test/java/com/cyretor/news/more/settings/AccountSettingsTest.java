/*
 * Drives the account settings screen the way a user reaches it, through the settings screen's
 * account row, against a fake backend seeded from DATA before each test. Each test checks what the
 * screen shows and which requests reach the server. openAccountSettings waits until the rows are
 * laid out. After that, row finds a row by its tv_name label, searching only the list's attached
 * children. login is static so another test class can reach the same logged-in state, and tearDown
 * closes every activity so no screen outlives its test.
 */
package com.cyretor.news.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.match.data.MatchParamConst;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * From the settings screen's account row: a setting toggled reaches the server and comes back on a
 * reload, a binding is undone but never the last one, the football notice scope is saved, and the account is
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AccountSettingsTest {

    /**
     * Seed for the fake backend: user 1, with token t1, is bound to both a mobile number and
     * WeChat and has three football notice types. Their settings record has app_voice 0, so the
     * sound switch starts off.
     */
    private static final String DATA = "{\"user_users\":[{\"user_id\":1,\"token\":\"t1\",\"nickname\":\"球迷小王\","
            + "\"mobile\":\"13800000001\",\"wechat\":\"小王\",\"wechat_openid\":\"wx1\",\"coin\":120}],"
            + "\"user_notice_types\":[{\"ball\":\"fb\",\"n_name\":\"进球\"},{\"ball\":\"fb\",\"n_name\":\"红牌\"},"
            + "{\"ball\":\"fb\",\"n_name\":\"比赛开始\"}],"
            + "\"user_sets\":[{\"user_id\":1,\"app_notice\":1,\"app_voice\":0,\"app_shock\":1}]}";

    /**
     * Recreated in setUp for each test; lastRequest gives the latest request on a path, or null
     * when none arrived.
     */
    private BackendServer server;

    /** Logged in as the app is after its start: the stored token, and the user the server gives for it. */
    static void login(String token) {
        // Clearing first drops any user an earlier test left, so the wait below can only end on
        // the user fetched for this token.
        UserHelper.getInstance().clearData(null);
        UserHelper.getInstance().refreshToken(token);
        UserHelper.getInstance().getUserInfo(null);
        // getUserInfo works asynchronously, so the helper holds no entity until the server has
        // answered.
        TestApp.waitFor(() -> UserHelper.getInstance().getUserEntity() != null);
    }

    @Before
    public void setUp() {
        // The server has to exist before login, because getUserInfo asks it for the user behind
        // t1.
        server = TestApp.server(DATA);
        login("t1");
    }

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void aToggledSettingReachesTheServerAndSurvivesAReload() {
        AccountSettingsActivity screen = openAccountSettings();
        // The number is masked for display: 13800000001 keeps its first three and last four
        // digits, giving 138****0001.
        assertEquals("138****0001", content(row(screen, "手机号")));
        Switch voice = row(screen, "开启提示音").findViewById(R.id.sw_on_off);
        assertFalse(voice.isChecked());

        // The click turns the switch from off to on, so the upload must carry app_voice 1; the
        // wait covers the asynchronous request.
        voice.performClick();
        TestApp.waitFor(() -> server.lastRequest("/api/upd_user_set") != null);
        assertEquals("1", server.lastRequest("/api/upd_user_set").param("app_voice"));

        // A fresh activity with the same intent loads its switches from the server again, so a
        // checked switch here shows the change was stored, not only drawn.
        AccountSettingsActivity reloaded = TestApp.start(AccountSettingsActivity.class, screen.getIntent());
        TestApp.waitFor(() -> shown(rows(reloaded)));
        assertTrue(((Switch) row(reloaded, "开启提示音").findViewById(R.id.sw_on_off)).isChecked());
    }

    @Test
    public void weChatIsUnboundButTheLastBindingStays() {
        AccountSettingsActivity screen = openAccountSettings();
        // The unbind goes through a confirmation dialog, and only its submit button sends the
        // request.
        row(screen, "微信").findViewById(R.id.rl_edit_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        TestApp.waitFor(() -> "未绑定".equals(content(row(screen, "微信"))));
        assertEquals("wechat", server.lastRequest("/api/un_bind_openid").param("third_type"));

        // With WeChat gone the mobile number is the last binding, so the same action only shows a
        // dialog with the refusal message.
        row(screen, "手机号").findViewById(R.id.rl_edit_type).performClick();
        TestApp.idle();
        assertEquals("至少需要保留一种绑定方式", TestApp.text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)));
    }

    @Test
    public void aMatchNotificationChoiceIsSaved() {
        AccountSettingsActivity screen = openAccountSettings();
        // The row shows the count of selected notice types, and all three seeded types start
        // selected.
        assertEquals("3种类型", content(row(screen, "足球通知范围")));
        row(screen, "足球通知范围").findViewById(R.id.rl_edit_type).performClick();
        // nextIntent gives the intent the row's click started, so the notice screen is built with
        // the extras the account screen passed.
        ActivityController<MatchNotifySettingsActivity> notify =
                Robolectric.buildActivity(MatchNotifySettingsActivity.class, TestApp.nextIntent()).setup();

        // Deselecting 红牌, the second of the three types, leaves the list 1,0,1 and a count of two;
        // the upload is awaited only after pause and stop.
        row(notify.get().findViewById(R.id.rv_content), "红牌").findViewById(R.id.iv_select).performClick();
        notify.pause().stop();
        TestApp.waitFor(() -> server.lastRequest("/api/upd_user_set") != null);

        assertEquals("1,0,1", server.lastRequest("/api/upd_user_set").param("fb_notice_list"));
        // The account screen's own row already shows the new count before any reload, and the
        // reload then shows the server kept it.
        assertEquals("2种类型", content(row(screen, "足球通知范围")));
        AccountSettingsActivity reloaded = TestApp.start(AccountSettingsActivity.class, screen.getIntent());
        TestApp.waitFor(() -> shown(rows(reloaded)));
        assertEquals("2种类型", content(row(reloaded, "足球通知范围")));
        notify.destroy();
    }

    @Test
    public void theAccountIsCancelledAfterItsLossesAreShown() {
        AccountSettingsActivity screen = openAccountSettings();
        row(screen, "注销账户").findViewById(R.id.rl_edit_type).performClick();
        // The cancel screen fills in the user's details after it starts, hence the idle before its
        // text is read.
        CancelAccountActivity cancel = TestApp.awaitNext(CancelAccountActivity.class);
        TestApp.idle();
        String shown = TestApp.text(cancel.findViewById(android.R.id.content));
        // The losses listed come from the seeded user: nickname, WeChat name and coin balance of
        // 120.
        assertTrue(shown, shown.contains("账户“球迷小王”注销后") && shown.contains("昵称：球迷小王")
                && shown.contains("微信：小王") && shown.contains("金币：120"));

        cancel.findViewById(R.id.tv_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        CancelAccountResultActivity result = TestApp.awaitNext(CancelAccountResultActivity.class);

        // The cancel request must carry the logged-in token t1 as its header.
        assertEquals("t1", server.lastRequest("/api/user_cancel").header("token"));
        assertTrue(TestApp.text(result.findViewById(android.R.id.content)).contains("注销申请已提交"));
    }

    @Test
    public void withoutLoginTheCardSwitchesStayOnTheDevice() {
        // Logging out first, together with MORE_UNLOGIN_TYPE, opens the guest variant of the
        // account screen with only the card switches.
        UserHelper.getInstance().clearData(null);
        // Reading the stored value first keeps the test independent of what an earlier test left
        // on the device.
        boolean red = MatchParamConst.getInstance().isShowRedCard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSettingsActivity.class)
                .putExtra(AccountSettingsActivity.EXTRA_INT_SETTINGS_TYPE, AccountSettingsActivity.MORE_UNLOGIN_TYPE);
        ActivityController<AccountSettingsActivity> more = Robolectric.buildActivity(AccountSettingsActivity.class, intent).setup();

        row(more.get(), "显示红牌").findViewById(R.id.sw_on_off).performClick();
        // The lifecycle runs to destruction so that anything the screen does on leaving has
        // happened before the checks.
        more.pause().stop().destroy();

        assertEquals(!red, MatchParamConst.getInstance().isShowRedCard());
        assertEquals(null, server.lastRequest("/api/upd_user_set"));
    }

    @Test
    public void leavingTheAccountPageKeepsTheCardSwitches() {
        // Both switches are set on before opening, so the checks show that opening and closing the
        // account page leaves them as they were.
        MatchParamConst.getInstance().setShowRedYellowCardAndNotify(true, true);
        openAccountSettings();
        TestApp.closeAll();

        assertTrue(MatchParamConst.getInstance().isShowRedCard());
        assertTrue(MatchParamConst.getInstance().isShowYellowCard());
    }

    /** As the settings screen opens it: its account row. */
    private AccountSettingsActivity openAccountSettings() {
        SettingsActivityI settings = TestApp.start(SettingsActivityI.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivityI.class));
        // Opening through the settings row, not by a direct start, also covers that row and the
        // intent it builds.
        settings.findViewById(R.id.settings_account).performClick();
        AccountSettingsActivity screen = TestApp.next(AccountSettingsActivity.class);
        // Without the change animation a changed row is rebound in place at once.
        rows(screen).setItemAnimator(null);
        TestApp.waitFor(() -> shown(rows(screen)));
        return screen;
    }

    /** The settings rows have arrived (not only the adapter's empty view). */
    private static boolean shown(RecyclerView list) {
        return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null;
    }

    private static RecyclerView rows(AccountSettingsActivity screen) {
        return screen.findViewById(R.id.rv_content);
    }

    private static View row(AccountSettingsActivity screen, String name) {
        return row(rows(screen), name);
    }

    private static View row(RecyclerView list, String name) {
        // Idling first lets pending adapter updates and layout finish, so the children searched
        // reflect the latest data.
        TestApp.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) {
                return child;
            }
        }
        // The failure message carries the whole list's text, to show which rows did exist.
        fail("no row " + name + " in " + TestApp.text(list));
        return null;
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }
}
