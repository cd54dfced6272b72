/*
 * Logs a user in, opens the settings screen and logs out through its confirmation dialog. It then
 * checks the request the server got, the user helper, the stored token, the screen and the logout
 * event. The test instance subscribes itself on the EventBus around the logout so onLogout can
 * count LogoutNotifyEvent posts.
 */
package com.cyretor.news.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.event.LogoutNotifyEvent;
import com.cyretor.news.helper.UserHelper;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The settings screen of a logged-in user, and logging out from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Incremented by onLogout; exactly one post is expected for one logout.
     */
    private int logouts;

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void logOutTellsTheServerAndForgetsTheToken() {
        BackendServer server = TestApp.server("{\"user_users\":[{\"user_id\":1,\"token\":\"t1\",\"nickname\":\"球迷小王\","
                + "\"mobile\":\"13800000001\"}]}");
        AccountSettingsTest.login("t1");
        SettingsActivityI screen = TestApp.start(SettingsActivityI.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivityI.class));
        String shown = TestApp.text(screen.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("账户设置") && shown.contains("退出登录"));

        // Registered only around the logout and unregistered in finally, so a failing step does
        // not leave this instance subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            screen.findViewById(R.id.user_login_out).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.tvSubmit).performClick();
            // The logout runs asynchronously; an emptied token marks that the local side has
            // finished.
            TestApp.waitFor(() -> SystemValue.token.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // The request still carries the old token t1, so it was sent while the user was logged in.
        assertEquals("t1", server.lastRequest("/api/login_out").header("token"));
        assertEquals(null, UserHelper.getInstance().getUserEntity());
        assertEquals("", PreferenceUtil.getString(screen, "TOKEN"));
        assertTrue(screen.isFinishing());
        assertEquals(1, logouts);
    }

    @Subscribe
    public void onLogout(LogoutNotifyEvent event) {
        logouts++;
    }
}
