/*
 * Turns an incoming push message into a system notification. notifyMessage chooses a target
 * activity from the push type, and checks that the entity is the matching subclass for that type.
 * It builds the notification through createNotice and wraps the target in a PendingIntent.
 * createNotice also picks a random id, which notifyMessage then uses as both the request code and
 * the notification id. Because of that shared id field, createNotice must run before the
 * PendingIntent is made. Like and comment pushes also send a NoticeEvent to MeFragment on the main
 * thread. When no target is chosen, nothing is shown.
 */
package com.cyretor.news.net.business;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.king.common.base.application.BaseApplication;
import com.king.common.event.RxBus;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.community.activity.UpdateDetailActivity;
import com.cyretor.news.main.community.event.NoticeEvent;
import com.cyretor.news.main.me.MeFragment;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.cyretor.news.myMessage.commentDetails.CommentDetailsActivity;
import com.cyretor.news.net.entity.notification.BaseNotificationEntity;
import com.cyretor.news.net.entity.notification.BbNotifacationEntity;
import com.cyretor.news.net.entity.notification.FbNotificationEntity;
import com.cyretor.news.net.entity.notification.PersonLetterNotificationEntity;
import com.cyretor.news.net.entity.notification.PostNotificationEntity;
import com.cyretor.news.splash.SplashActivityI;

import org.json.JSONException;

public class PushBusiness {
    /**
     * Set by createNotice on every call, and read by notify() in notifyMessage.
     */
    private int id;

    /**
     * 创建推送消息弹出框
     */
    public NotificationCompat.Builder createNotice(BaseNotificationEntity entity) {
        // The builder uses the application context, so it does not depend on the caller's context.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(NewsApplication.getContext());
        // Math.random() is in [0, 1), so the id falls between 100000 and 999999. For example, 0.5
        // gives 5.5 × 100000 = 550000. Two notices that draw the same id share one slot, and the
        // later one replaces the earlier.
        id = (int) ((Math.random() * 9 + 1) * 100000);//6位随机ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All notifications share one channel.
            NotificationChannel channel = new NotificationChannel("notify", "notify", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            NotificationManager manager = (NotificationManager) NewsApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second channel, so calling
            // this on every notice is harmless.
            manager.createNotificationChannel(channel);
            builder.setChannelId("notify");
        }
        // The push title is used for both the content title and the ticker text.
        builder.setContentTitle(entity.getTitle())
                .setContentText(entity.getBody())
                .setTicker(entity.getTitle())
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher);
        return builder;
    }

    /**
     * 收到新的信息后，构建推送信息
     */
    public void notifyMessage(Context context, BaseNotificationEntity entity) throws JSONException {

        // The intent stays null when the push type and the entity subclass do not match. In that
        // case no notification is posted.
        Intent intent = null;
        // Switching on a String throws NullPointerException if getPush_type() returns null.
        switch (entity.getPush_type()) {
            case "fb_normal_start":
            case "fb_overtime_start":
            case "fb_normal_end":
            case "fb_penalty_end":
            case "fb_goal":
            case "fb_penalty_start":
                // A football push type carried by any other entity class leaves intent null, so
                // nothing is shown.
                if (entity instanceof FbNotificationEntity) {
                    FbNotificationEntity fbNotificationEntity = (FbNotificationEntity) entity;
                    intent = new Intent(context, MatchDetailActivity.class);
                    intent.putExtra("EXTAR_MATCH_DATA", fbNotificationEntity.getPush_data().getI());
                }
                break;
            case "person_msg":
                if (entity instanceof PersonLetterNotificationEntity) {
                    PersonLetterNotificationEntity personLetterNotificationEntity = (PersonLetterNotificationEntity) entity;
                    intent = new Intent(context, P2PMessageActivity.class);
                    String account = personLetterNotificationEntity.getPush_data().getIm_id();
                    intent.putExtra("account", account);
                }
                break;
            case "bb_normal_start":
            case "bb_normal_end":
            case "bb_overtime_start":
            case "bb_sections":
                if (entity instanceof BbNotifacationEntity) {
                    BbNotifacationEntity bbNotification = (BbNotifacationEntity) entity;
                    intent = new Intent(context, BBMatchDetailActivity.class);
                    intent.putExtra("EXTAR_MATCH_DATA", bbNotification.getPush_data().getI());
                }
                break;
            case "pc":
            case "zan":
                if (entity instanceof PostNotificationEntity) {
                    PostNotificationEntity postNotificationEntity = (PostNotificationEntity) entity;
                    // Integer.valueOf throws NumberFormatException on text that is not a number.
                    // That exception propagates out of notifyMessage, since it is not a
                    // JSONException.
                    int from_cid = Integer.valueOf(postNotificationEntity.getPush_data().getFrom_cid());
                    int pc_id = Integer.valueOf(postNotificationEntity.getPush_data().getPc_pc_id());
                    String type = postNotificationEntity.getPush_data().getPc_type();
                    // The badge event and the intent both need a pc id of 0 or more and a non-null
                    // pc type.
                    if (pc_id > -1 && type != null) {
                        //通知点赞、评论、回复角标
                        BaseApplication.getHandler().post(() -> {
                            //主线程刷新 我的页面
                            RxBus.getDefault().post(MeFragment.class, new NoticeEvent());
                        });

                        // Only the type "post" opens the post detail. Any other type opens the
                        // comment details screen with the push type, id, pc type and from id.
                        if (type.equals("post")) {
                            intent = new Intent(context, UpdateDetailActivity.class);
                            intent.putExtra("post_id", pc_id);
                            intent.putExtra("from_cid", from_cid);
                        } else {
                            intent = new Intent(context, CommentDetailsActivity.class);
                            intent.putExtra(CommentDetailsActivity.MSG_TYPE, entity.getPush_type());
                            intent.putExtra(CommentDetailsActivity.COMMENT_ID, pc_id);
                            intent.putExtra(CommentDetailsActivity.PC_TYPE, type);
                            intent.putExtra(CommentDetailsActivity.FROM_CID, from_cid);
                        }
                    }
                }
                break;
            default:
                // Unknown push types open the splash screen only while the main activity is not
                // showing. Otherwise intent stays null and no notification appears.
                if (!NewsApplication.isMainActivityShow()) {
                    intent = new Intent(context, SplashActivityI.class);
                }
                break;
        }


        if (intent != null) {
            // NEW_TASK is needed because the intent may be started from outside an activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // createNotice must run before the PendingIntent is made, because it sets the id used
            // as the request code below.
            NotificationCompat.Builder builder = createNotice(entity);
            NotificationManager notificationManager = (NotificationManager) NewsApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent pendingIntent;

            // getComponent() is non-null here, because every intent above is built with an
            // explicit class.
            if (SplashActivityI.class.getName().equals(intent.getComponent().getClassName())) {
                // The request code is the notification id. With FLAG_UPDATE_CURRENT, a
                // pending intent that matches an earlier one in request code and intent (extras
                // aside) replaces that one's extras.
                pendingIntent = PendingIntent.getActivity(NewsApplication.getContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                // Any target other than splash opens above a MainActivity, so pressing back lands
                // on the main screen.
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent[] arrIntent = new Intent[2];
                arrIntent[0] = mainIntent;
                arrIntent[1] = intent;
                // getActivities starts the intents in array order, which puts the target activity
                // on top of MainActivity.
                pendingIntent = PendingIntent.getActivities(NewsApplication.getContext(), id, arrIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            builder.setContentIntent(pendingIntent);


            Notification notification = builder.build();
            // Plain assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            //发送通知
            notificationManager.notify(id, notification);
        }
    }
}
