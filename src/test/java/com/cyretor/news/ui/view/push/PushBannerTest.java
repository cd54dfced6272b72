/*
 * Robolectric tests that hand custom Umeng messages to the app's push message handler while
 * MainActivity shows its match tab, then inspect the banner container view_push_container. start
 * seeds an empty server, resets MatchTab with a token and selects tab 0. receive wraps a push in a
 * UMessage and idles the main looper. TestApp.advance moves the clock to check that a banner
 * leaves after its time and that a newer push replaces it and restarts that time.
 */
package com.cyretor.news.ui.view.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.match.MatchTab;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A live-match push while the app shows its main screen: a banner on the match tab, one at a time, for 5 s. */
@RunWith(RobolectricTestRunner.class)
public class PushBannerTest {

    @After
    public void tearDown() {
        TestApp.closeAll();
        // MatchTab is reset with an empty token here, and start resets it again with its own token
        // before each test.
        MatchTab.reset("");
    }

    @Test
    public void aGoalShowsABannerThatOpensTheDetailAndGoesAfterItsTime() throws Exception {
        ViewGroup banners = start("");
        receive("{push_type:'fb_goal',title:'进球',push_data:{i:'1001',r:\"67'\",cn:'英超',htn:'阿森纳',atn:'切尔西',"
                + "hts:'2',ats:'0',who:'1',vo:1,sh:1}}");
        assertEquals("67' | (英超) | 阿森纳 | 2 | - | 0 | 切尔西", TestApp.text(banners));
        // The goal's ball icon shows on the home side.
        assertEquals(View.VISIBLE, banners.findViewById(R.id.iv_home_ball).getVisibility());
        Vibrator vibrator = (Vibrator) banners.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        // a banner instead of a notification; a push of another kind needs none while the app is shown
        receive("{push_type:'notice',title:'公告'}");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice posts no system notification and adds no banner, so the goal banner is still
        // the only child.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(1, banners.getChildCount());

        banners.findViewById(R.id.ll_content).performClick();
        Intent detail = TestApp.nextIntent();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the pushed match id as its EXTAR_MATCH_DATA extra; the click leaves
        // the banner in place.
        assertEquals("1001", detail.getStringExtra(MatchDetailActivity.EXTAR_MATCH_DATA));

        TestApp.advance(4900);
        // At 4.9 s the banner is still shown; by 5.1 s it is gone, which brackets its 5 s life.
        assertEquals(1, banners.getChildCount());
        TestApp.advance(200);
        assertEquals(0, banners.getChildCount());
    }

    @Test
    public void aNewBannerTakesThePlaceOfTheShownOneAndRestartsItsTime() throws Exception {
        ViewGroup banners = start("t1");
        Vibrator vibrator = (Vibrator) banners.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        receive("{push_type:'fb_normal_start',push_data:{i:'1001',htn:'阿森纳',atn:'切尔西',vo:0,sh:0}}");
        assertEquals("阿森纳 | VS | 切尔西", TestApp.text(banners));
        // This push does not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());

        // 3 s into the first banner's time.
        TestApp.advance(3000);
        receive("{push_type:'bb_sections',push_data:{i:'2001',cn:'NBA',htn:'湖人',atn:'勇士',hts:'55',ats:'60',"
                + "hs:['28','27','','',''],as:['30','30','','','']}}");
        // The basketball push takes the football banner's place and does not stack, so there is
        // one child.
        TestApp.waitFor(() -> banners.getChildCount() == 1);
        assertEquals("NBA | 湖人 | 28 | 27 | 55 | 勇士 | 30 | 30 | 60", TestApp.text(banners));
        TestApp.advance(3000);
        // 6 s have now passed since the first banner, more than its 5 s, but the basketball banner
        // remains because the replacement restarted the timer.
        assertTrue(banners.getChildCount() == 1 && banners.getChildAt(0) instanceof PushBbGoalView);

        banners.findViewById(R.id.ll_content).performClick();
        Intent detail = TestApp.nextIntent();
        // A basketball banner opens BBMatchDetailActivity with the pushed id 2001.
        assertEquals(BBMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra(BBMatchDetailActivity.EXTAR_MATCH_DATA));
    }

    /** Opens the main screen (its first tab is the match tab) and gives the banner container. */
    private static ViewGroup start(String token) {
        TestApp.server("{}");
        MatchTab.reset(token);
        MainActivity main = TestApp.start(MainActivity.class);
        // Tab 0 is the match tab, where the banners appear.
        MatchTab.tab(main, 0);
        return main.findViewById(R.id.view_push_container);
    }

    /** The push library hands the app's message handler a custom message carrying the push. */
    private static void receive(String push) throws Exception {
        // The push goes in as a JSON string under body.custom, with display_type set to custom.
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "custom")
                .put("body", new JSONObject().put("custom", new JSONObject(push).toString())));
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getMessageHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), message);
        // The handler's work may be posted to the main looper, and idling runs it, so the banners
        // are in place when receive returns.
        TestApp.idle();
    }
}
