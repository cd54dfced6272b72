package com.cyretor.news.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.data.DataFragment;
import com.cyretor.news.main.find.FindFragment;
import com.cyretor.news.main.match.fragment.NewMatchFragment;
import com.cyretor.news.more.update.UpdateSelfActivityI;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.util.MenuUtil;
import com.cyretor.news.web.WebViewActivityI;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void logout() {
        // refreshToken writes to the shared UserHelper singleton, so it is cleared after every
        // test.
        UserHelper.getInstance().clearData(null);
    }

    @Test
    public void startUpWorkShowsTheNoticesAndTheUpdateAndKeepsTokenAndPageAddresses() {
        // Only notice 4 has popup 1, so the dialog shows it and not 旧公告; the page paths are
        // relative and get the base URL added on saving.
        BackendServer server = TestApp.server("{\"start_notices\":["
                + "{\"notice_id\":4,\"popup\":1,\"title\":\"杯赛开打\",\"content\":\"今晚八点\",\"url\":\"\"},"
                + "{\"notice_id\":5,\"popup\":0,\"title\":\"旧公告\",\"content\":\"-\",\"url\":\"\"}],"
                + "\"start_versions\":[{\"version_new\":\"1.0.100\",\"content\":\"更快\",\"download_url\":\"/download/a.apk\",\"enforce\":0,\"remark\":\"\"}],"
                + "\"start_pages\":[{\"type\":\"copyright\",\"path\":\"/page/copyright\"},{\"type\":\"about\",\"path\":\"/page/about\"}],"
                + "\"user_users\":[{\"user_id\":3,\"token\":\"t3\"}]}");
        UserHelper.getInstance().refreshToken("t3");
        TestApp.start(MainActivity.class);

        Map<String, Intent> opened = new HashMap<>();
        // Opened intents are drained into a map keyed by class name, so launch order does not
        // matter; the wait ends once two distinct screens have opened and both the upload token
        // and ABOUT_URL are set.
        TestApp.waitFor(() -> {
            for (Intent i; (i = TestApp.nextIntent()) != null; ) opened.put(i.getComponent().getClassName(), i);
            return opened.size() == 2 && SystemValue.uploadToken != null
                    && PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "ABOUT_URL", null) != null;
        });

        // The captured intent is replayed to start the notice screen with the extras the app gave
        // it.
        NoticeDialogActivity notice = TestApp.start(NoticeDialogActivity.class, opened.get(NoticeDialogActivity.class.getName()));
        // TestApp.text joins the window's texts with " | ": title, content, then the dismiss
        // button.
        assertEquals("杯赛开打 | 今晚八点 | 我知道了", TestApp.text(notice.getWindow().getDecorView()));
        UpdateSelfActivityI update = TestApp.start(UpdateSelfActivityI.class, opened.get(UpdateSelfActivityI.class.getName()));
        assertEquals("发现新版本 1.0.100 | 更快 | 以后再说 | 立即更新", TestApp.text(update.getWindow().getDecorView()));
        // The app sends its own version 1.0.91 in the version header, below the 1.0.100 that the
        // server offers.
        assertEquals("1.0.91", server.lastRequest("/api/version_check").header("version"));
        // The upload token kept by the app must be one that the server issued.
        assertTrue(((Map<?, ?>) server.state.get("upload_tokens")).containsKey(SystemValue.uploadToken));
        // Saved page addresses are BASE_URL followed by the served path.
        assertEquals(UrlConst.BASE_URL + "/page/copyright", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "COPYRIGHT_URL", null));
    }

    @Test
    public void deepLinkFromAnotherScreenOpensTheDataTab() {
        TestApp.server("{}");
        WebViewActivityI web = Robolectric.buildActivity(WebViewActivityI.class).setup().get();
        // Fired from a WebViewActivityI with "player_table" and "82", the call starts a
        // MainActivity with the data tab selected and DataFragment under tag main_tab_1.
        MenuUtil.toNative(web, "player_table", "82", false);

        MainActivity main = TestApp.next(MainActivity.class);
        assertTrue(main.findViewById(R.id.tv_tab_data).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_1") instanceof DataFragment);
    }

    @Test
    public void menuSwitchesTabsInPlaceAndAsksForLoginFirstWhereNeeded() {
        TestApp.server("{}");
        MainActivity main = TestApp.start(MainActivity.class);

        // comm_index switches the running activity in place: the news tab button becomes selected
        // and FindFragment sits under main_tab_3.
        MenuUtil.toNative(main, "comm_index", null, false);
        TestApp.idle();
        assertTrue(main.findViewById(R.id.tv_tab_news).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_3") instanceof FindFragment);
        // With the last argument true and no token, the match tab stays unselected and the login
        // screen is started instead.
        MenuUtil.toNative(main, "date_match", null, true);
        assertFalse(main.findViewById(R.id.tv_tab_match).isSelected());
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());

        UserHelper.getInstance().refreshToken("t3");
        // Once a token is set, the same call selects the match tab and puts NewMatchFragment under
        // main_tab_0.
        MenuUtil.toNative(main, "date_match", null, true);
        TestApp.idle();
        assertTrue(main.findViewById(R.id.tv_tab_match).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_0") instanceof NewMatchFragment);
    }
}
