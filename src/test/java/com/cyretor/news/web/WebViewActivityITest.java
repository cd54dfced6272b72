/*
 * Checks under Robolectric that a notice holding a url, handed to NoticeDialogActivity as a
 * NoticeIndexEntity extra, opens WebViewActivityI when clicked, and that the new screen puts the
 * notice title in its title view and loads the url into its WebView.
 */
package com.cyretor.news.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.NoticeDialogActivity;
import com.cyretor.news.net.entity.NoticeIndexEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityITest {

    @Test
    public void aNoticeWithALinkOpensItsPageUnderItsTitle() {
        NoticeIndexEntity.NoticeDataEntity notice = new NoticeIndexEntity.NoticeDataEntity();
        notice.title = "关于我们";
        notice.content = "点击查看";
        notice.url = "http://127.0.0.1:18580/page/about";
        NoticeIndexEntity entity = new NoticeIndexEntity();
        entity.notice_list = new ArrayList<>();
        entity.notice_list.add(notice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDialogActivity.class)
                .putExtra(NoticeDialogActivity.EXTRA_NOTICE_DATA, entity);
        NoticeDialogActivity dialog = TestApp.start(NoticeDialogActivity.class, intent);

        ((View) dialog.findViewById(R.id.tv_notice_title).getParent()).performClick();
        // The click above targets the container of tv_notice_title, not the title view itself, so
        // the notice's click handling is expected on that container; the activity it starts is
        // then fetched with TestApp.next.
        WebViewActivityI web = TestApp.next(WebViewActivityI.class);

        assertEquals("关于我们", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // Robolectric's ShadowWebView records the url it was asked to load without fetching it, so
        // nothing needs to listen on that local address; only an exact match with notice.url
        // passes.
        assertEquals(notice.url, shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }
}
