/*
 * Feeds custom pushes to the push library's message handler while the main screen is marked as not
 * shown, and checks the single system notification each one posts. receive clears the notification
 * manager, wraps a push into a UMessage and returns the posted notification. opens reads the
 * intents saved in that notification's PendingIntent: the first must start MainActivity, and the
 * second is the target screen. Its class and the chosen extras are joined into one string for
 * comparison.
 */
package com.cyretor.news.net.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyretor.news.NewsApplication;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.community.activity.UpdateDetailActivity;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.cyretor.news.myMessage.commentDetails.CommentDetailsActivity;
import com.cyretor.news.splash.SplashActivityI;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push while the main screen is not shown: a system notification whose tap opens the screen of its type. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void eachKindOfPushOpensItsScreenOverTheMainScreen() throws Exception {
        // (a main screen left open by an earlier test would take the match pushes as banners)
        NewsApplication.setMainActivityShow(false);

        // The pushes use unquoted keys and single quotes, which org.json's lenient parser accepts;
        // the notification's title and text are the push's title and body.
        Notification goal = receive("{push_type:'fb_goal',title:'进球',body:'阿森纳 2-0 切尔西',push_data:{i:'1001'}}");
        assertEquals("进球 阿森纳 2-0 切尔西", goal.extras.getString(Notification.EXTRA_TITLE) + " " + goal.extras.getString(Notification.EXTRA_TEXT));
        // Concatenating a Class gives "class " and its name, which is why opens starts its string
        // with "class ".
        assertEquals(MatchDetailActivity.class + " 1001", opens(goal, "EXTAR_MATCH_DATA"));

        assertEquals(BBMatchDetailActivity.class + " 2001",
                opens(receive("{push_type:'bb_normal_end',push_data:{i:'2001'}}"), "EXTAR_MATCH_DATA"));
        // A person_msg push opens the chat screen with the push's im_id as its account extra.
        assertEquals(P2PMessageActivity.class + " 85",
                opens(receive("{push_type:'person_msg',push_data:{im_id:'85'}}"), "account"));
        // A pc push passes pc_pc_id, pc_type and from_cid on, plus a message type of pc.
        assertEquals(CommentDetailsActivity.class + " 7 comment 3 pc",
                opens(receive("{push_type:'pc',push_data:{pc_pc_id:'7',pc_type:'comment',from_cid:'3'}}"),
                        CommentDetailsActivity.COMMENT_ID, CommentDetailsActivity.PC_TYPE, CommentDetailsActivity.FROM_CID,
                        CommentDetailsActivity.MSG_TYPE));
        // A zan push on a post opens the post's screen with pc_pc_id as post_id.
        assertEquals(UpdateDetailActivity.class + " 9 3",
                opens(receive("{push_type:'zan',push_data:{pc_pc_id:'9',pc_type:'post',from_cid:'3'}}"), "post_id", "from_cid"));

        // any other push opens the app from its splash screen
        Intent[] intents = shadowOf(receive("{push_type:'notice',title:'公告'}").contentIntent).getSavedIntents();
        // A single saved intent means no main screen is placed beneath the splash screen.
        assertEquals(1, intents.length);
        assertEquals(SplashActivityI.class.getName(), intents[0].getComponent().getClassName());
    }

    /** The push library hands the app's message handler a custom message; gives the notification it posted. */
    private static Notification receive(String push) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first makes the size check below count only this push's notification.
        manager.cancelAll();
        // The push text travels as the body's custom field in a message whose display_type is
        // custom.
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "custom")
                .put("body", new JSONObject().put("custom", new JSONObject(push).toString())));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        // Each push must post exactly one notification.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The screen the notification's tap opens (over the main screen) with the extras' values. */
    private static String opens(Notification notification, String... extras) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), intents[0].getComponent().getClassName());
        StringBuilder out = new StringBuilder("class " + intents[1].getComponent().getClassName());
        for (String extra : extras) {
            // A missing extra appends null, so the comparison fails with the wrong value shown.
            out.append(' ').append(intents[1].getExtras().get(extra));
        }
        return out.toString();
    }
}
