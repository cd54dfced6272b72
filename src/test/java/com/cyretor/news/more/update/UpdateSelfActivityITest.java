/*
 * Checks a forced update through to a failed download. The main screen's start asks the fake
 * backend for versions, and the seeded version with enforce 1 starts UpdateSelfActivityI. On that
 * screen the back key is swallowed, and pressing update hides the dialog while the download runs.
 * Afterwards the dialog shows again with a failure toast, and no apk is left on disk.
 */
package com.cyretor.news.more.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.MainActivity;
import com.king.common.data.constant.SystemConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateSelfActivityITest {

    @Test
    public void forcedUpdateCannotBeLeftAndAnApkThatIsNotThisAppsIsRejected() {
        BackendServer server = TestApp.server("{\"start_versions\":[{\"version_new\":\"2.0\",\"content\":\"必须更新\","
                + "\"download_url\":\"/download/news-2.0.apk\",\"enforce\":1,\"remark\":\"\",\"size\":3000}]}");
        TestApp.start(MainActivity.class);
        Intent[] update = new Intent[1];
        // The main screen's start may queue several intents, so each poll drains all of them and
        // keeps the one for the update screen.
        TestApp.waitFor(() -> {
            for (Intent i; (i = TestApp.nextIntent()) != null; ) {
                if (i.getComponent().getClassName().equals(UpdateSelfActivityI.class.getName())) update[0] = i;
            }
            return update[0] != null;
        });

        UpdateSelfActivityI screen = TestApp.start(UpdateSelfActivityI.class, update[0]);
        assertEquals(View.GONE, screen.findViewById(R.id.update_wait).getVisibility());
        // onKeyDown returning true means the back press was consumed, and the forced update screen
        // must stay open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());

        // Granting the storage permissions first lets the click go straight to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.update_now).performClick();
        // The dialog hides at once on the click and shows again only after the download has ended.
        assertEquals(View.GONE, screen.findViewById(R.id.update_dialog_layout).getVisibility());
        TestApp.waitFor(() -> screen.findViewById(R.id.update_dialog_layout).getVisibility() == View.VISIBLE);

        // A request on the seeded download_url shows the download was attempted before it failed.
        assertNotNull(server.lastRequest("/download/news-2.0.apk"));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(SystemConstant.TEMP_APK_PATH + "0_Aries.apk").exists());
        assertFalse(screen.isFinishing());
    }
}
