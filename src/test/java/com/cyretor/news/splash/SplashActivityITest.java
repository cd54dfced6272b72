/*
 * Follows the splash screen's launch paths against a fake backend. These are: the first launch
 * with its consent dialog and guide, a later launch that renews the token, refused permissions,
 * repeated failing init requests, and the own-ad screen with its countdown. AD is a format string
 * whose %d sets start_init's ad_type. With 0 the main screen follows directly; with 1
 * SplashAppAdActivity shows ad 7. launchedBefore marks the app as past its first launch, and the
 * logout after each test keeps one test's user out of the next.
 */
package com.cyretor.news.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.web.WebViewActivityI;
import com.king.common.data.constant.SystemValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityITest {

    private static final String AD = "{\"start_init\":[{\"ad_type\":%d}],\"start_ads\":[{\"id\":7,\"status\":1,"
            + "\"imageurl\":\"http://127.0.0.1:1/cup.png\",\"linkurl\":\"http://127.0.0.1:1/cup\",\"title\":\"杯赛\"}],"
            + "\"user_users\":[{\"user_id\":3,\"token\":\"t3\",\"nickname\":\"老球迷\"}]}";

    @After
    public void logout() {
        UserHelper.getInstance().clearData(null);
    }

    /**
     * Counts the requests the server received on a path, for checks on how many calls were made
     * rather than on the last one.
     */
    private static long requests(BackendServer server, String path) {
        return server.received().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void firstLaunchGoesThroughConsentAndGuideToTheMainScreen() {
        BackendServer server = TestApp.server("{}");
        SplashActivityI splash = TestApp.start(SplashActivityI.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        View dialog = consent.getWindow().getDecorView();
        assertTrue(TestApp.text(dialog).contains("《软件许可及隐私政策》"));

        // Cancel opens the privacy policy page but keeps the dialog up, so consent is still
        // required.
        consent.findViewById(com.king.common.R.id.tvCancel).performClick();
        Intent policy = TestApp.nextIntent();
        assertEquals(UrlConst.PRIVACY_URL, policy.getStringExtra(WebViewActivityI.EXTRA_URL));
        assertTrue(consent.isShowing());

        // Only consent hides the dialog and shows the guide. Its button reads 下一步 on the first two
        // pages and 立即体验 on the third, whose click finishes the splash.
        consent.findViewById(com.king.common.R.id.tvSubmit).performClick();
        assertFalse(consent.isShowing());
        View guide = splash.findViewById(R.id.view_splash);
        assertEquals(View.VISIBLE, guide.getVisibility());
        for (String label : new String[]{"下一步", "下一步", "立即体验"}) {
            assertEquals(label, TestApp.text(splash.findViewById(R.id.tv_next)));
            splash.findViewById(R.id.tv_next).performClick();
            TestApp.idle();
        }
        assertTrue(splash.isFinishing());
        MainActivity main = TestApp.next(MainActivity.class);
        assertTrue(TestApp.text(main.getWindow().getDecorView()).endsWith("比赛 | 数据 | 方案 | 资讯 | 我的"));
        // A first launch sends no init_app request.
        assertEquals(0, requests(server, "/api/init_app"));
    }

    @Test
    public void laterLaunchRenewsTheTokenAndGoesOnWithoutAnAd() {
        BackendServer server = TestApp.server(String.format(AD, 0));
        TestApp.launchedBefore();
        UserHelper.getInstance().refreshToken("t3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);

        SplashActivityI splash = TestApp.start(SplashActivityI.class);
        // Both conditions are awaited because the user info arrives asynchronously and may land
        // after the splash has finished.
        TestApp.waitFor(() -> splash.isFinishing() && UserHelper.getInstance().getUserEntity() != null);

        TestApp.next(MainActivity.class);
        assertEquals("老球迷", UserHelper.getInstance().getUserEntity().nickname);
        // The token t3 is replaced by a new non-empty one, and the user info request already
        // carries the new token.
        assertTrue(!SystemValue.token.isEmpty() && !"t3".equals(SystemValue.token));
        assertEquals(SystemValue.token, server.lastRequest("/api/user_info").header("token"));
        assertEquals(1, requests(server, "/api/init_app"));
    }

    @Test
    public void permissionsRefusedForGoodGoOnToTheMainScreenByEveryWayOutOfTheTip() {
        TestApp.server(String.format(AD, 0));
        TestApp.launchedBefore();
        // The three ways out of the tip: its cancel button, its settings button, and 0 for the
        // back key.
        for (int button : new int[]{com.king.common.R.id.tvCancel, com.king.common.R.id.tvSubmit, 0}) {
            // A controller rather than start lets the lifecycle be driven by hand after the visit
            // to the settings page.
            ActivityController<SplashActivityI> screen = TestApp.controller(SplashActivityI.class,
                    new Intent(RuntimeEnvironment.getApplication(), SplashActivityI.class));
            SplashActivityI splash = screen.get();
            TestApp.waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
            // "don't ask again": every permission refused, and no rationale to show
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            int[] refused = new int[asked.requestedPermissions.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
            Dialog tip = ShadowDialog.getLatestDialog();
            assertEquals("提示 | 缺少必要的权限，请在设置中开启 | 取消 | 去设置", TestApp.text(tip.getWindow().getDecorView()));

            if (button == 0) tip.onBackPressed();
            else tip.findViewById(button).performClick();
            // The settings button opens the app's details page and keeps the splash alive; it
            // finishes only after the restart and resume that returning from settings brings.
            if (button == com.king.common.R.id.tvSubmit) {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, TestApp.nextIntent().getAction());
                assertFalse(splash.isFinishing());
                screen.pause().stop().restart().resume();
            }
            TestApp.idle();
            assertTrue(splash.isFinishing());
            TestApp.next(MainActivity.class);
        }
    }

    @Test
    public void initFailsFiveTimesThenTheMainScreenOpens() {
        BackendServer server = TestApp.server("{}");
        TestApp.launchedBefore();
        SplashActivityI splash = TestApp.start(SplashActivityI.class);

        TestApp.waitFor(() -> {
            // Each poll moves the clock one second on, so the waits between retries pass; the
            // empty seed gives init_app nothing to return.
            TestApp.advance(1000);
            return splash.isFinishing();
        });

        // Exactly five attempts are made, then a toast, and the main screen opens anyway.
        assertEquals(5, requests(server, "/api/init_app"));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        TestApp.next(MainActivity.class);
    }

    @Test
    public void ownAdShowsItsCountdownAndAClickReportsItAndOpensItsPage() {
        BackendServer server = TestApp.server(String.format(AD, 1));
        TestApp.launchedBefore();
        SplashActivityI splash = TestApp.start(SplashActivityI.class);
        TestApp.waitFor(splash::isFinishing);

        SplashAppAdActivity ad = TestApp.next(SplashAppAdActivity.class);
        // After 1.1 seconds the skip label reads 跳过 4, one below a countdown start of 5.
        TestApp.advance(1100);
        assertEquals("跳过 4", TestApp.text(ad.findViewById(R.id.skip_view)));
        ad.findViewById(R.id.splash_container).performClick();

        TestApp.waitFor(() -> server.state.containsKey("ad_clicks"));
        // The click is reported to the server, which records ad id 7 under ad_clicks.
        assertEquals(List.of("7"), server.state.get("ad_clicks"));
        assertTrue(ad.isFinishing());
        // The ad's page is started first, with the ad's linkurl and title, and the main screen's
        // intent follows it.
        Intent web = TestApp.nextIntent();
        assertEquals("http://127.0.0.1:1/cup", web.getStringExtra(WebViewActivityI.EXTRA_URL));
        assertEquals("杯赛", web.getStringExtra(WebViewActivityI.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
    }

    @Test
    public void adCountdownRunsOutIntoTheMainScreen() {
        TestApp.server(String.format(AD, 1));
        TestApp.launchedBefore();
        SplashActivityI splash = TestApp.start(SplashActivityI.class);
        TestApp.waitFor(splash::isFinishing);
        SplashAppAdActivity ad = TestApp.next(SplashAppAdActivity.class);

        // At 5000 ms the countdown has not yet closed the ad; by 6100 ms it has, and the main
        // screen follows.
        TestApp.advance(5000);
        assertFalse(ad.isFinishing());
        TestApp.advance(1100);
        assertTrue(ad.isFinishing());
        TestApp.next(MainActivity.class);
    }
}
