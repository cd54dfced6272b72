package com.cyretor.news.common;

import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

/**
 * The HTML content screen shows the page the server keeps for the type it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlContentActivityITest {

    static ShadowWebView open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlContentActivityI.class);
        intent.putExtra(HtmlContentActivityI.EXTAR_DATA_TYPE, type);
        // The shadow records the last loadDataWithBaseURL call, so the tests can read what the
        // page was given.
        return shadowOf((WebView) TestApp.start(HtmlContentActivityI.class, intent).findViewById(R.id.html_text));
    }

    @Test
    public void showsTheServersContentForItsType() {
        TestApp.server("{\"start_pages\":[{\"type\":\"1\",\"content\":\"<p>terms</p>\"},{\"type\":\"2\",\"content\":\"<p>privacy</p>\"}]}");
        ShadowWebView page = open("2");
        // This stays null until the network answer has been loaded into the page.
        waitFor(() -> page.getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>privacy</p>", page.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aTypeWithoutContentLeavesThePageEmpty() {
        BackendServer server = TestApp.server("{\"start_pages\":[]}");
        ShadowWebView page = open("3");
        waitFor(() -> server.lastRequest("/api/get_html_content") != null);
        // Half a second more gives a late load time to show up before the page is checked as
        // empty.
        TestApp.advance(500);
        // The type extra is sent as the request's type parameter.
        assertEquals("3", server.lastRequest("/api/get_html_content").param("type"));
        assertNull(page.getLastLoadDataWithBaseURL());
    }
}
