/*
 * Drives the news tab's first channel through the helpers of FindFragmentTest. server(n) seeds n
 * articles, an app ad after the first and an SDK slot after the second, and firstChannelList waits
 * for the header and articles. Each test then clicks or scrolls rows by adapter position and
 * checks the backend's requests and the intents started. Positions follow the list's layout: 0 is
 * the header, 1 is A1, 2 is the AD9 row, 3 is A2 and 4 is the slot row, with the next article
 * after it.
 */
package com.cyretor.news.main.find;

import static com.cyretor.news.TestApp.waitFor;
import static com.cyretor.news.main.find.FindFragmentTest.firstChannelList;
import static com.cyretor.news.main.find.FindFragmentTest.newsTab;
import static com.cyretor.news.main.find.FindFragmentTest.row;
import static com.cyretor.news.main.find.FindFragmentTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.recommend.activity.SpecialistActivity;
import com.cyretor.news.web.WebViewActivityI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The rules of a news channel's list: its ads, its header's entries and its paging.
 */
@RunWith(RobolectricTestRunner.class)
public class FindItemFragmentTest {

    @Test
    public void appAdReportsItsClickAndOpensItsLinkWhileAnSdkSlotStaysBlank() {
        BackendServer server = server(3);
        RecyclerView rv = firstChannelList(newsTab());
        // row scrolls position 2 into view first, since findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        row(rv, 2);
        // The click goes on the ad's fl_content view, not on the row itself.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fl_content).performClick();
        // The click report arrives asynchronously, so the test waits for it before reading its id;
        // 9 is the id of the ad that server(3) puts after the first article.
        waitFor(() -> server.lastRequest("/api/ad_click") != null);
        assertEquals("9", server.lastRequest("/api/ad_click").param("id"));
        // the server counts the click of a news list ad as it does a start ad's
        waitFor(() -> server.state.containsKey("ad_clicks"));
        // ad_clicks holds the ids counted so far, so a single click gives a one-element list.
        assertEquals(java.util.List.of("9"), server.state.get("ad_clicks"));
        // nextIntent gives the intent the ad click started: WebViewActivityI with the ad's url as
        // EXTRA_URL.
        Intent web = TestApp.nextIntent();
        assertEquals(WebViewActivityI.class.getName(), web.getComponent().getClassName());
        assertEquals("http://n/ad9", web.getStringExtra(WebViewActivityI.EXTRA_URL));

        // the ad SDK stand-in loads no ad, so the slot after the second article shows nothing
        assertTrue(row(rv, 4).isEmpty());
        // The slot row exists but holds no child views, which is why row() found no texts for it.
        assertEquals(0, ((ViewGroup) rv.findViewHolderForAdapterPosition(4).itemView).getChildCount());
    }

    @Test
    public void bannerOpensItsPageAndAnExpertHisScreen() {
        // One article is enough, since only the header at adapter position 0 is used.
        server(1);
        RecyclerView rv = firstChannelList(newsTab());
        View header = rv.findViewHolderForAdapterPosition(0).itemView;
        // The banner image shows only once the header has bound its data, so the test waits for
        // iv_content and then clicks its parent view.
        waitFor(() -> header.findViewById(R.id.iv_content) != null);
        ((View) header.findViewById(R.id.iv_content).getParent()).performClick();
        Intent web = TestApp.nextIntent();
        assertEquals("焦点", web.getStringExtra(WebViewActivityI.EXTRA_TITLE));
        assertEquals("http://n/b", web.getStringExtra(WebViewActivityI.EXTRA_URL));

        // The header's experts are ranked by hit rate, so row 0 is P80, whose plan_user_id 8 the
        // intent carries as extra_id.
        RecyclerView experts = header.findViewById(R.id.rv_plan_user);
        experts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent specialist = TestApp.nextIntent();
        assertEquals(SpecialistActivity.class.getName(), specialist.getComponent().getClassName());
        assertEquals(8, specialist.getIntExtra("extra_id", 0));
    }

    @Test
    public void anEmptyNextPageIsAskedForAgainOnTheNextLoadMore() {
        // With ten articles the first page is full (12 articles gave 10 on page one), so scrolling
        // to the end asks for page 2, which holds nothing.
        BackendServer server = server(10);
        RecyclerView rv = firstChannelList(newsTab());
        // Taken after the first page, to compare once both page-2 answers are in.
        int items = rv.getAdapter().getItemCount();
        // The second pull must ask for page 2 again, so the count of page-2 requests has to reach
        // 1 and then 2.
        for (int pull = 1; pull <= 2; pull++) {
            int asked = pull;
            // a pull made while the last page's answer is still on its way starts nothing: pull until the page is asked
            waitFor(() -> {
                // Counts every received news list request for page 2, and ends the wait once that
                // count equals this pull's number.
                if (server.received().stream().filter(r -> "/api/news_list_ad".equals(r.path) && "2".equals(r.param("page"))).count() == asked) return true;
                // Scrolling up and then far down again gives a fresh end-of-list scroll on each
                // round of the wait.
                rv.scrollBy(0, -300);
                rv.scrollBy(0, 100_000);
                return false;
            });
        }
        TestApp.idle();
        // Neither empty page added any rows.
        assertEquals(items, rv.getAdapter().getItemCount());
    }
}
