/*
 * Tests of reaching the login screen and of phone login, against a fake backend with two users;
 * user 2's row is flagged for the captcha. setUp builds the server and clears the stored user
 * before each test, so SystemValue.token starts empty, and tearDown closes all activities. Phone
 * tests open the screen through openPhoneLogin, then type with enter and tap with click. codes()
 * reads the numbers and the codes the server issued for them. One test registers the test object
 * on EventBus to count LoginNotifyEvent posts in logins.
 */
package com.cyretor.news.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.event.LoginNotifyEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.ui.dialog.CaptchaDialog;
import com.cyretor.news.util.ActivityUtil;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/**
 * A login gate leads to the login screen, and the phone login there takes only the SMS code the server
 * issued for the number.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String DATA = "{\"user_users\":["
            + "{\"user_id\":1,\"mobile\":\"13800000001\",\"nickname\":\"球迷小王\"},"
            + "{\"user_id\":2,\"mobile\":\"13900000002\",\"nickname\":\"老李\",\"captcha\":1}]}";

    private BackendServer server;
    /**
     * Counts login events, only while the instance is registered in
     * phoneLoginTakesOnlyTheIssuedCode.
     */
    private int logins;

    @Subscribe
    public void onLogin(LoginNotifyEvent event) {
        logins++;
    }

    @Before
    public void setUp() {
        server = TestApp.server(DATA);
        UserHelper.getInstance().clearData(null);
    }

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void loginGateOfTheMeTabOpensTheLoginScreen() {
        MainActivity main = TestApp.start(MainActivity.class);
        main.findViewById(R.id.tv_tab_me).performClick();
        TestApp.idle();
        main.findViewById(R.id.rl_login).performClick();

        LoginActivityI login = TestApp.next(LoginActivityI.class);
        // Without the consent ticked the phone login stays closed; WeChat sign-in is answered as cancelled.
        login.findViewById(R.id.tv_phone_login).performClick();
        TestApp.idle();
        assertNull(TestApp.nextIntent());
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        login.findViewById(R.id.login_wechat).performClick();
        TestApp.idle();
        // WeChat sign-in in this environment comes back as a cancelled sign-in and shows only this
        // toast.
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.tv_phone_login).performClick();
        assertNotNull(TestApp.next(LoginTypeActivity.class));
    }

    @Test
    public void phoneLoginTakesOnlyTheIssuedCode() {
        EventBus.getDefault().register(this);
        // Unregistering in finally keeps a failed assertion from leaving this instance subscribed
        // for later tests.
        try {
            LoginTypeActivity screen = openPhoneLogin();
            enter(screen, R.id.et_phone, "13800000001");
            click(screen, R.id.iv_agree);
            click(screen, R.id.tv_next);
            // The code row appears only after the server has issued a code for the number.
            TestApp.waitFor(() -> screen.findViewById(R.id.rl_code).getVisibility() == View.VISIBLE);
            String issued = codes().get("13800000001");

            // Picks a code sure to differ from the issued one: if 000000 was issued, 111111 is
            // entered; for any other code, 000000.
            enter(screen, R.id.et_code, issued.equals("000000") ? "111111" : "000000");
            click(screen, R.id.tv_next);
            TestApp.waitFor(() -> "验证码错误".equals(text(screen, R.id.tv_error)));
            // The wrong code shows an error and leaves the token empty, so nothing logged in.
            assertTrue(SystemValue.token.isEmpty());

            enter(screen, R.id.et_code, issued);
            click(screen, R.id.tv_next);
            TestApp.waitFor(() -> !SystemValue.token.isEmpty());
            // Exactly one event: the wrong code posted none and the right one posted one.
            assertEquals(1, logins);
            assertEquals("球迷小王", UserHelper.getInstance().getUserEntity().nickname);
            // The logged-in user is also cached in preferences under USER_DATA_CACHE, holding the
            // phone number.
            assertTrue(PreferenceUtil.getString(screen, "USER_DATA_CACHE").contains("13800000001"));
            assertEquals("13800000001", server.lastRequest("/api/login").param("username"));
            TestApp.waitFor(screen::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void theChatRoomsLoginDialogHandsOverToThePhoneLogin() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        // The chat-room path opens the login dialog; its phone button must open the phone login
        // and close the dialog.
        ActivityUtil.gotoLoginDialogActivity(room);
        LoginDialogActivity dialog = TestApp.next(LoginDialogActivity.class);
        dialog.findViewById(R.id.tv_phone_login).performClick();

        assertNotNull(TestApp.next(LoginTypeActivity.class));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aNewCodeCanBeAskedForOnlyAfterTheCountDown() {
        LoginTypeActivity screen = openPhoneLogin();
        enter(screen, R.id.et_phone, "13800000001");
        click(screen, R.id.iv_agree);
        click(screen, R.id.tv_next);
        TestApp.waitFor(() -> screen.findViewById(R.id.rl_code).getVisibility() == View.VISIBLE);
        // During the countdown the retry control stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_retry_code).getVisibility());

        // Moves the clock 60 seconds, the full countdown, after which retry shows.
        TestApp.advance(60_000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_retry_code).getVisibility());
        // The code map is emptied so the number's key reappearing proves that a new code was
        // issued.
        codes().clear();
        click(screen, R.id.tv_retry_code);
        TestApp.waitFor(() -> codes().containsKey("13800000001"));
        TestApp.waitFor(() -> screen.findViewById(R.id.tv_retry_code).getVisibility() == View.GONE);
        // A new request restarts the countdown from 60.
        assertEquals("60s后重新获取", text(screen, R.id.tv_sms_time));
    }

    @Test
    public void aWrongNumberIsRefusedBeforeAnyRequest() {
        LoginTypeActivity screen = openPhoneLogin();
        click(screen, R.id.iv_agree);
        // The first tap, with no number yet, is made before the short number is typed; neither tap
        // may reach the server.
        click(screen, R.id.tv_next);
        enter(screen, R.id.et_phone, "1380000");
        click(screen, R.id.tv_next);

        assertEquals("请输入正确的手机号", text(screen, R.id.tv_error));
        // A seven-digit number is refused on the device: the error shows and no sms_code request
        // goes out.
        assertNull(server.lastRequest("/api/sms_code"));
    }

    @Test
    public void aNumberMarkedForTheCaptchaGetsTheSwipeCaptchaBeforeItsCode() {
        LoginTypeActivity screen = openPhoneLogin();
        enter(screen, R.id.et_phone, "13900000002");
        click(screen, R.id.iv_agree);
        click(screen, R.id.tv_next);
        // User 2's captcha flag makes a swipe captcha appear instead of a code being sent.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Until the captcha is passed, no code is issued for the number and the code row stays
        // hidden.
        assertNull(codes().get("13900000002"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_code).getVisibility());
    }

    /** The phone login screen, opened from the login screen with the consent ticked. */
    public static LoginTypeActivity openPhoneLogin() {
        LoginActivityI login = TestApp.start(LoginActivityI.class);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        login.findViewById(R.id.tv_phone_login).performClick();
        return TestApp.next(LoginTypeActivity.class);
    }

    private Map<String, String> codes() {
        // The server's map of numbers to issued codes, kept in its state under user.codes; the
        // tests read and clear this same shared map.
        return server.state("user.codes", new java.util.concurrent.ConcurrentHashMap<>());
    }

    private static void enter(LoginTypeActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(LoginTypeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs, as the debounced click listeners wait for that before the next tap. */
    private static void click(LoginTypeActivity screen, int id) {
        screen.findViewById(id).performClick();
        TestApp.idle();
    }
}
