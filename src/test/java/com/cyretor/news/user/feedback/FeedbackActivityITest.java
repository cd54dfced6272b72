/*
 * Robolectric tests of FeedbackActivityI against a server seeded with user 5, two feedback types
 * and one earlier feedback. server() seeds that data and logs in as t5; open() starts the screen
 * and waits for the type list. The first test goes through the whole form: type, text, contact, an
 * album picture after the permission request, the confirm dialog, the upload and the history tab.
 * Two more tests cover the tip shown for empty text, and the AccountBanDialog's logout and its
 * appeal that opens feedback. tearDown closes activities and clears the stored user.
 */
package com.cyretor.news.user.feedback;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.ui.dialog.AccountBanDialog;
import com.cyretor.news.util.ImageSelectorActivity;
import com.king.common.data.constant.SystemValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Feedback (opened from the Me tab's menu or the banned-account dialog): the form with pictures, and the history. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityITest {

    private static BackendServer server() {
        // The single quotes become double quotes to form the JSON; the old feedback has status 1,
        // which the history shows as 已处理.
        BackendServer s = TestApp.server(("{'user_users':[{'user_id':5,'token':'t5','mobile':'13800000005'}],"
                + "'fb_types':[{'feedback_type_id':'1','feedback_type_name':'功能建议'},{'feedback_type_id':'2','feedback_type_name':'比分数据'}],"
                + "'fb_feedbacks':[{'user_id':5,'feedback_id':'1','feedback_content':'旧的反馈','feedback_time':'2024-03-02 21:40','feedback_status':1}]}")
                .replace('\'', '"'));
        // t5 is user 5's token, so feedback and history requests come from that user.
        UserHelper.getInstance().refreshToken("t5");
        return s;
    }

    /** The feedback screen as the Me tab opens it, with its two types shown. */
    private static FeedbackActivityI open() {
        FeedbackActivityI activity = TestApp.start(FeedbackActivityI.class);
        // The type list fills asynchronously, so the wait needs the list to exist and its second
        // type to be shown.
        waitFor(() -> activity.findViewById(R.id.feedback_type) != null && texts(activity.findViewById(R.id.feedback_type)).contains("比分数据"));
        return activity;
    }

    @After
    public void tearDown() {
        TestApp.closeAll();
        UserHelper.getInstance().clearData(null);
    }

    @Test
    public void feedbackWithATypeTextAndAPictureReachesTheServerAndShowsInTheHistory() throws Exception {
        BackendServer server = server();
        FeedbackActivityI activity = open();
        RecyclerView types = activity.findViewById(R.id.feedback_type);
        // Position 1 is 比分数据 (id 2), which the request later carries as feedback_type_id.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("比分刷新太慢");
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText("13800000005");

        // a picture from the album: the add cell asks for the declared permissions, the user allows them and the
        // menu opens at once; then the menu's album row, then the picker's answer
        RecyclerView pictures = activity.findViewById(R.id.view_recycler);
        // Position 0 of the picture list is the cell that adds a picture.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.holder_result_image).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Exactly storage write and camera, in this order, and the next check needs both to be
        // declared by the app's package.
        assertEquals(List.of("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"), List.of(asked.requestedPermissions));
        assertTrue(List.of(activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).containsAll(List.of(asked.requestedPermissions)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not answer permission requests, so the test grants both and delivers
        // the result callback itself.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        // The album row starts the image selector for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File picture = File.createTempFile("shot", ".png");
        // A few bytes that begin like a PNG are enough, since only their identity after the upload
        // is checked.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // The selector answers with select_result, a list of file paths.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        TestApp.idle();
        // The list grows from one item to two with the chosen picture.
        assertEquals(2, pictures.getAdapter().getItemCount());

        activity.findViewById(R.id.feedback_commit).performClick();
        // Committing shows a confirm dialog, and its tvSubmit sends the feedback.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> server.lastRequest("/api/feedback") != null);
        BackendServer.Request sent = server.lastRequest("/api/feedback");
        assertEquals("2", sent.param("feedback_type_id"));
        assertEquals("比分刷新太慢", sent.param("feedback_content"));
        assertEquals("13800000005", sent.param("feedback_contact"));
        // the picture went up through Qiniu's SDK under the key the feedback names
        assertArrayEquals(bytes, (byte[]) ((Map<?, ?>) server.state.get("fb_files")).get(sent.param("feedback_image_url")));

        // the form is cleared and the history tab reloads with the new feedback first
        waitFor(() -> ((EditText) activity.findViewById(R.id.feedback_content)).getText().length() == 0);
        // Page 1 of the view pager is the history.
        activity.<androidx.viewpager.widget.ViewPager>findViewById(R.id.feedback_viewpager).setCurrentItem(1);
        waitFor(() -> activity.findViewById(R.id.feed_recyclerview) != null && texts(activity.findViewById(R.id.feed_recyclerview)).contains("比分刷新太慢"));
        RecyclerView history = activity.findViewById(R.id.feed_recyclerview);
        // The newest feedback is the first row, still 处理中, and the earlier one is shown as 已处理.
        assertEquals("比分刷新太慢", texts(history.getChildAt(0)).get(0));
        assertTrue(texts(history.getChildAt(0)).contains("处理中"));
        assertTrue(texts(history).contains("已处理"));
    }

    @Test
    public void anEmptyTextIsRefusedWithItsTip() {
        BackendServer server = server();
        FeedbackActivityI activity = open();
        RecyclerView types = activity.findViewById(R.id.feedback_type);
        // A type and a contact are set but the content stays empty.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText("13800000005");
        activity.findViewById(R.id.feedback_commit).performClick();
        TestApp.idle();

        // The tip appears among the screen's own views.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("请填写反馈内容"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No confirm dialog is open: either none was created, or the latest one is closed.
        assertTrue(dialog == null || !dialog.isShowing());
        assertNull(server.lastRequest("/api/feedback"));
    }

    @Test
    public void theBannedAccountDialogLogsOutAndItsAppealOpensFeedback() {
        server();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountBanDialog dialog = new AccountBanDialog(host).setBanDateTitle("2030-01-01");
        dialog.show();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您的账号存在严重违禁行为被封号至2030-01-01"));
        // Showing the dialog has already logged the user out, so the token is null or empty.
        assertTrue(SystemValue.token == null || SystemValue.token.isEmpty());

        dialog.findViewById(R.id.tv_appeal).performClick();
        // The appeal closes the dialog and opens the feedback screen.
        assertTrue(!dialog.isShowing());
        TestApp.next(FeedbackActivityI.class);
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the given text; the first match
        // is clicked, and the looper is idled so the click takes effect.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        TestApp.idle();
    }
}
