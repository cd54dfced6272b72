/*
 * Checks the post search screen on UpdateDetailActivityTest's community data. An empty search is
 * refused with a toast and sends no request. Searching 湖人 lists only the post that contains it and
 * sends the word as keyword. Clearing the box hides the results and shows the word among the
 * recent searches.
 */
package com.cyretor.news.main.community.activity;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/**
 * Searching posts (nothing in the app opens this screen: it is started by its Intent).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPostActivityTest {

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void aSearchFindsThePostsWithTheWordAndKeepsTheWordInTheRecentSearches() {
        BackendServer server = UpdateDetailActivityTest.server("");
        SearchPostActivity search = TestApp.start(SearchPostActivity.class);
        search.txtSearch.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Queued work runs before the check, so a request that was going out would already have
        // reached the server.
        TestApp.idle();
        assertNull(server.lastRequest("/api/post_search"));

        search.editSearchContent.setText("湖人");
        search.txtSearch.performClick();
        // Of the two served posts, only 今晚看湖人 contains 湖人.
        waitFor(() -> texts(search.layoutContent).contains("今晚看湖人"));
        assertFalse(texts(search.layoutContent).contains("周末踢球"));
        assertEquals("湖人", server.lastRequest("/api/post_search").param("keyword"));

        // an emptied box shows the recent searches again
        search.imageClear.performClick();
        assertEquals(View.GONE, search.layoutContent.getVisibility());
        // The recent searches hold exactly the one word searched.
        assertEquals(Arrays.asList("湖人"), texts(search.fl_body));
    }
}
