/*
 * Robolectric tests of the chat room tab of a match detail, opened through DetailFixture with the
 * imlive tab as its only tab. A user is set up either by logging in on the phone login screen with
 * the code the server issued, or by giving UserHelper a UserEntity that already holds IM fields.
 * enterRoom then opens the detail, selects the tab and checks that the login prompt is hidden.
 * send finds the room's edit text and its 发送 button. close shuts the fixture and clears the stored
 * user after every test.
 */
package com.cyretor.news.uim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.match.detail.DetailFixture;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.user.login.LoginDialogActivity;
import com.cyretor.news.user.login.LoginTest;
import com.cyretor.news.user.login.LoginTypeActivity;
import com.king.common.data.constant.SystemValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

/** The detail's chat room, entered with the user's IM account (a new user's too); a mute blocks sending. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * The detail's tabs for these tests: only the imlive chat tab.
     */
    private static final String[] CHAT_TAB = {"imlive:聊天"};
    /**
     * The leading comma lets this table be appended to the fixture's tables; it gives token t1 the
     * IM account im1.
     */
    private static final String IM = ",\"detail_im\":[{\"token\":\"t1\",\"imid\":\"im1\",\"imtoken\":\"s1\"}]";

    @After
    public void close() {
        DetailFixture.close();
        UserHelper.getInstance().clearData(null);
    }

    @Test
    public void withoutLoginTheRoomAsksToLogIn() {
        // No user is stored, so the room shows its login prompt.
        UserHelper.getInstance().clearData(null);
        DetailFixture.server(CHAT_TAB, "", "", "");
        View room = DetailFixture.tab(DetailFixture.open(), "imlive", "登录后参与聊天");
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_no_login).getVisibility());
        room.findViewById(R.id.btn_no_login).performClick();
        // The prompt's button opens the login dialog screen.
        assertEquals(LoginDialogActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aNewPhoneUserEntersWithTheAccountTheServerGaveAndSendsAMessageThatAppears() {
        BackendServer server = DetailFixture.server(CHAT_TAB, "", "", "");
        logInAsNewPhoneUser(server, "13700000009");
        View room = enterRoom();
        send(room, "好球！");
        TestApp.waitFor(() -> TestApp.text(room).contains("我: 好球！"));
        TestApp.waitFor(() -> server.lastRequest("/api/chatroom_log") != null);
        // The log request carries the token that the login stored in SystemValue.
        assertEquals(SystemValue.token, server.lastRequest("/api/chatroom_log").header("token"));
    }

    @Test
    public void muteTimeBlocksSending() {
        BackendServer server = DetailFixture.server(CHAT_TAB, "", "",
                IM + ",\"detail_mutes\":[{\"room_id\":9,\"imid\":\"im1\",\"mute_time\":\"2099-01-01 00:00:00\"}]");
        UserEntity user = new UserEntity();
        user.token = "t1";
        user.imid = "im1";
        user.imtoken = "s1";
        // Skips login by storing a user whose token and IM fields match the detail_im row.
        UserHelper.getInstance().setUserEntity(user, null);
        View room = enterRoom();
        send(room, "好球！");
        // Sending while muted shows the ban dialog with the mute's end time.
        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(ban.isShowing());
        assertTrue(TestApp.text(ban.getWindow().getDecorView()).contains("您因违规发言已被禁言至2099-01-01 00:00:00"));
        // Idling lets any pending work run; the message still neither appears in the room nor
        // reaches chatroom_log.
        TestApp.idle();
        assertTrue(TestApp.text(room), !TestApp.text(room).contains("我: 好球！"));
        assertNull(server.lastRequest("/api/chatroom_log"));
    }

    /** Logs in on the phone login screen with a number the server does not know yet, as a new user does. */
    private static void logInAsNewPhoneUser(BackendServer server, String mobile) {
        LoginTypeActivity screen = LoginTest.openPhoneLogin();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(mobile);
        // The agreement box must be ticked before 下一步 requests a code.
        screen.findViewById(R.id.iv_agree).performClick();
        TestApp.idle();
        screen.findViewById(R.id.tv_next).performClick();
        // The code row appears once the server has issued a code.
        TestApp.waitFor(() -> screen.findViewById(R.id.rl_code).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.<Map<String, String>>state("user.codes", null).get(mobile));
        TestApp.idle();
        // The code is read back from the server's user.codes state under this number; login has
        // succeeded once SystemValue.token is no longer empty.
        screen.findViewById(R.id.tv_next).performClick();
        TestApp.waitFor(() -> !SystemValue.token.isEmpty());
    }

    /** Shows the room of the match to the user logged in. */
    private static View enterRoom() {
        MatchDetailActivity detail = DetailFixture.open();
        View room = DetailFixture.tab(detail, "imlive", "发送");
        // the room's page finds its message fragment on a retry 50 ms later
        TestApp.advance(100);
        // A hidden login prompt shows that the room accepted the logged-in user.
        assertEquals(View.GONE, room.findViewById(R.id.fl_no_login).getVisibility());
        return room;
    }

    private static void send(View room, String text) {
        ((EditText) DetailFixture.find(room, v -> v instanceof EditText)).setText(text);
        // The first EditText in the room gets the text, then the button whose text is exactly 发送
        // is tapped.
        DetailFixture.find(room, v -> v instanceof Button && "发送".equals(((Button) v).getText().toString())).performClick();
    }
}
