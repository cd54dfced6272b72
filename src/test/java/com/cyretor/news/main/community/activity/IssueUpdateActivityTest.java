/*
 * Checks the post-publishing screen against the community server built by
 * UpdateDetailActivityTest. The first test expects an empty post to be refused with a toast and no
 * request, then a text post to be published, the screen to finish, and the post to be listed on
 * user 1's personal page. The second test picks a photo through the image selector, expects the
 * photo to be uploaded and its served address sent in the post's images parameter, and fetches
 * that address to compare bytes. Every opened screen is closed after each test.
 */
package com.cyretor.news.main.community.activity;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.me.personalPage.PersonalPageActivity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ImageSelectorActivity;
import com.cyretor.news.util.ImageSelectorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Publishing a post (nothing in the app opens this screen: it is started by its Intent).
 */
@RunWith(RobolectricTestRunner.class)
public class IssueUpdateActivityTest {

    @After
    public void tearDown() {
        // Closes screens left open so they do not carry into the next test.
        TestApp.closeAll();
    }

    @Test
    public void anEmptyPostIsRefusedAndAPostWithTextIsListedOnTheWritersPage() {
        BackendServer server = UpdateDetailActivityTest.server("");
        // Token t1 belongs to user 1, whose personal page is opened later.
        UserHelper.getInstance().refreshToken("t1");
        IssueUpdateActivity issue = TestApp.start(IssueUpdateActivity.class);

        issue.btnIssue.performClick();
        assertEquals("请输入内容或添加图片", ShadowToast.getTextOfLatestToast());
        // Running queued work first makes sure a request that was going out would have reached the
        // server before asserting that none did.
        TestApp.idle();
        assertNull(server.lastRequest("/api/post_issue"));

        issue.editIssueContent.setText("第一次发动态");
        // The counter shows the content's six characters against the 500 limit.
        assertEquals("6/500", issue.txtIssueNum.getText().toString());
        issue.btnIssue.performClick();
        // A successful publish finishes the screen; the toast is checked once that has happened.
        waitFor(issue::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ActivityUtil.gotoPersonalPageActivity(RuntimeEnvironment.getApplication(), 1);
        PersonalPageActivity page = TestApp.next(PersonalPageActivity.class);
        waitFor(() -> texts(page.findViewById(R.id.vp_content)).contains("第一次发动态"));
        // The personal page's tabs include 动态, under which the post is listed.
        assertTrue(texts(page.findViewById(R.id.tl_tab)).contains("动态"));
    }

    @Test
    public void aPickedPhotoIsUploadedFirstAndThePostCarriesItsAddress() throws Exception {
        BackendServer server = UpdateDetailActivityTest.server("");
        UserHelper.getInstance().refreshToken("t1");
        IssueUpdateActivity issue = TestApp.start(IssueUpdateActivity.class);
        // the grid's only cell adds photos through the image picker
        issue.gvPhotos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        // The picker is started for a result, which the test answers below.
        Intent pick = shadowOf(issue).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte file in the cache directory is returned as the picked photo, its path in
        // the SELECT_RESULT list with RESULT_OK.
        File photo = new File(issue.getCacheDir(), "p.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The grid grows from its single adding cell to two cells.
        assertEquals(2, issue.gvPhotos.getAdapter().getCount());

        issue.btnIssue.performClick();
        waitFor(issue::isFinishing);
        String address = server.lastRequest("/api/post_issue").param("images");
        // The address must begin with the server's base URL and /upload/; the address itself is
        // the failure message.
        assertTrue(address, address.startsWith(server.baseUrl() + "/upload/"));
        // the photo is served at the address the post carries
        try (java.io.InputStream shown = new java.net.URL(address).openStream()) {
            // The bytes fetched from the address must match the three bytes written.
            assertArrayEquals(new byte[]{1, 2, 3}, shown.readAllBytes());
        }
    }
}
