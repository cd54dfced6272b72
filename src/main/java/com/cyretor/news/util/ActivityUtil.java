/*
 * Each method builds an explicit Intent for one target screen, fills its extras and starts it.
 * Methods that take a Context go through start(), so they also work from an application or service
 * context; methods that take an Activity call startActivity on it directly. gotoOpenInstall leaves
 * the app for the system installer, reaching the APK through a content Uri built with the
 * FileProvider authority. gotoWebActivity hands the work to WebViewActivityI.startActivity. The
 * class keeps no state, so the methods can be called in any order.
 */
package com.cyretor.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyretor.news.common.ImageDetailActivityI;
import com.cyretor.news.constant.IntentExtra;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.NoticeDialogActivity;
import com.cyretor.news.main.community.activity.UpdateDetailActivity;
import com.cyretor.news.main.me.personalPage.PersonalPageActivity;
import com.cyretor.news.match.detail.MatchDetailActivity;
import com.cyretor.news.more.city.CityActivityI;
import com.cyretor.news.more.city.ProvinceActivityI;
import com.cyretor.news.more.update.UpdateSelfActivityI;
import com.cyretor.news.bean.CityBean;
import com.cyretor.news.net.entity.FollowHomeEntity;
import com.cyretor.news.net.entity.MessageListEntity;
import com.cyretor.news.net.entity.NoticeIndexEntity;
import com.cyretor.news.net.entity.NoticeListEntity;
import com.cyretor.news.net.entity.TeamPlayerEntity;
import com.cyretor.news.net.entity.UpdateEntity;
import com.cyretor.news.splash.SplashAppAdActivity;
import com.cyretor.news.splash.entity.InitAppEntity;
import com.cyretor.news.team.TeamDetailActivity;
import com.cyretor.news.team.player.detail.PlayerDetailActivity;
import com.cyretor.news.user.competition.CompetitionFollowActivity;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.user.login.LoginDialogActivity;
import com.cyretor.news.user.message.detail.MessageDetailActivityI;
import com.cyretor.news.user.notice.detail.NoticeDetailActivityI;
import com.cyretor.news.web.WebViewActivityI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's screens. Each method puts its data under the extra key that the target screen
 * reads.
 */
public class ActivityUtil {

    /**
     * The authority of the app's FileProvider (declared in the manifest).
     */
    private static String fileProviderAuthority(Context context) {
        // For a package named a.b this gives a.b.fileprovider; the string must match the
        // provider's declared authority character for character, or the content Uri cannot be
        // resolved.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Starts an activity from any context: one that is not an activity needs a new task.
     */
    private static void start(Context context, Intent intent) {
        // The platform refuses to start an activity from a non-activity context unless the intent
        // carries FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The flag is added to the caller's own Intent object, so an intent passed here leaves
        // with the flag set.
        context.startActivity(intent);
    }

    public static void gotoLoginActivity(Context context) {
        start(context, new Intent(context, LoginActivityI.class));
    }

    public static void gotoLoginDialogActivity(Activity activity) {
        // Only an Activity is accepted here, so no new-task flag is ever needed and start() is
        // skipped.
        activity.startActivity(new Intent(activity, LoginDialogActivity.class));
    }

    public static void gotoMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void gotoMatchDetailActivity(Activity activity, String matchId) {
        Intent intent = new Intent(activity, MatchDetailActivity.class);
        // The match id travels as a String under the key the match screen defines on itself.
        intent.putExtra(MatchDetailActivity.EXTAR_MATCH_DATA, matchId);
        activity.startActivity(intent);
    }

    /**
     * Accepts any Context, unlike most of the detail screens here, and so goes through start().
     */
    public static void gotoTeamhDetailActivity(Context context, String teamId) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra(TeamDetailActivity.EXTAR_TEAM_DATA, teamId);
        start(context, intent);
    }

    public static void gotoPlayerDetailActivity(Activity activity, TeamPlayerEntity.PlayerListEntity entity) {
        Intent intent = new Intent(activity, PlayerDetailActivity.class);
        // The whole player entity is sent, not just an id, so the player screen can draw from it
        // directly.
        intent.putExtra(PlayerDetailActivity.EXTAR_PLAYER_DATA, entity);
        activity.startActivity(intent);
    }

    /**
     * The last argument is false at every call; the web screen has one mode only, so it is not
     * passed on.
     */
    public static void gotoWebActivity(Context context, String url, String title, boolean flag) {
        WebViewActivityI.startActivity(context, url, title);
    }

    public static void gotoUpdateActivity(Activity activity, UpdateEntity entity) {
        Intent intent = new Intent(activity, UpdateSelfActivityI.class);
        intent.putExtra(UpdateSelfActivityI.EXTRA_UPDATE_DATA, entity);
        activity.startActivity(intent);
    }

    /**
     * Hands the downloaded APK to the system installer through the app's FileProvider.
     */
    public static void gotoOpenInstall(Activity activity, File apk) {
        // The file path becomes a content Uri under the app's provider authority, since the
        // installer receives a Uri rather than a raw path.
        Uri uri = UriUtil.getUriWithPath(activity, apk.getPath(), fileProviderAuthority(activity));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type for an Android package archive is what lets the system installer take the
        // intent.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without read permission on the content Uri, the installer could not open the APK.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is set even though an Activity is passed, so the installer opens in its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void gotoSplashAppAdActivity(Activity activity, InitAppEntity entity) {
        Intent intent = new Intent(activity, SplashAppAdActivity.class);
        intent.putExtra(SplashAppAdActivity.EXTRA_INIT_APP_ENTITY, entity);
        activity.startActivity(intent);
    }

    public static void gotoProvinceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ProvinceActivityI.class));
    }

    public static void gotoCityActivity(Activity activity, CityBean.ProvinceData provinceData) {
        Intent intent = new Intent(activity, CityActivityI.class);
        intent.putExtra(CityActivityI.EXTRA_PROVINCE_DATA, provinceData);
        activity.startActivity(intent);
    }

    public static void gotoMessageDetailActivity(Activity activity, MessageListEntity.MessageDataEntity entity) {
        Intent intent = new Intent(activity, MessageDetailActivityI.class);
        intent.putExtra(MessageDetailActivityI.EXTAR_DATA, entity);
        activity.startActivity(intent);
    }

    public static void gotoNoticeDetailActivity(Activity activity, NoticeListEntity.NoticeDataEntity entity) {
        Intent intent = new Intent(activity, NoticeDetailActivityI.class);
        intent.putExtra(NoticeDetailActivityI.EXTAR_DATA, entity);
        activity.startActivity(intent);
    }

    public static void gotoNoticeDialogActivity(Activity activity, NoticeIndexEntity entity) {
        Intent intent = new Intent(activity, NoticeDialogActivity.class);
        intent.putExtra(NoticeDialogActivity.EXTRA_NOTICE_DATA, entity);
        activity.startActivity(intent);
    }

    /**
     * Opens the image pager at position. titles may be null (no titles shown).
     */
    public static void gotoImgShowActivity(Context context, ArrayList<String> titles, int position, List<String> urls) {
        Intent intent = new Intent(context, ImageDetailActivityI.class);
        // urls must not be null, because the ArrayList copy constructor throws on null; the copy
        // is needed since putStringArrayListExtra accepts only an ArrayList.
        intent.putStringArrayListExtra(ImageDetailActivityI.ETAR_IAMGE_URL, new ArrayList<>(urls));
        // Unlike urls, titles is put as given, so a null list reaches the image screen unchanged.
        intent.putStringArrayListExtra(ImageDetailActivityI.ETAR_IAMGE_TITLE, titles);
        // position indexes into urls, e.g. 2 opens the third image.
        intent.putExtra(ImageDetailActivityI.ETAR_IAMGE_POSTION, position);
        start(context, intent);
    }

    public static void gotoCompetitionFollowActivity(Activity activity, FollowHomeEntity entity) {
        Intent intent = new Intent(activity, CompetitionFollowActivity.class);
        intent.putExtra(CompetitionFollowActivity.EXTRA_FOLLOW_HOME_DATA, entity);
        activity.startActivity(intent);
    }

    public static void gotoPersonalPageActivity(Context context, int userId) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        // USER_ID is a shared key from IntentExtra, and gotoUpdateDetailActivity uses it as well.
        intent.putExtra(IntentExtra.USER_ID, userId);
        start(context, intent);
    }

    /**
     * Opens a post: pcId is the post id, fromCid the comment the visit comes from.
     */
    public static void gotoUpdateDetailActivity(Context context, int pcId, int userId, int fromCid) {
        Intent intent = new Intent(context, UpdateDetailActivity.class);
        intent.putExtra(IntentExtra.POST_ID, pcId);
        intent.putExtra(IntentExtra.USER_ID, userId);
        // FROM_CID is a key defined on UpdateDetailActivity itself, whereas POST_ID and USER_ID
        // come from the shared IntentExtra keys.
        intent.putExtra(UpdateDetailActivity.FROM_CID, fromCid);
        start(context, intent);
    }
}
