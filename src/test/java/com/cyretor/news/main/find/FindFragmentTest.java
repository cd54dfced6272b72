package com.cyretor.news.main.find;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.web.WebViewActivityI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * The news tab of the main screen: its channels, a channel's header, articles, ads and pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @After
    public void closeScreens() {
        TestApp.closeAll();
    }

    /**
     * Channel 1 (recommend) with n articles (A1 newest), an ad of the app after the first and an SDK ad slot after
     * the second; channel 2 a web page.
     */
    static BackendServer server(int n) {
        StringBuilder articles = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            articles.append(i > 1 ? "," : "").append("{'id':").append(i).append(",'chan_id':1,'title':'A").append(i)
                    .append("','url':'http://n/").append(i).append("','time':'2024-03-").append(40 - i).append("','view_num':").append(i).append('}');
        }
        return TestApp.server(("{'news_chan':[{'chan_id':1,'chan_name':'推荐','is_recommend':1},"
                + "{'chan_id':2,'chan_name':'专题','url':'http://n/topic'}],"
                + "'news_banner':[{'chan_id':1,'title':'焦点','code':'h5','url':'http://n/b'}],"
                + "'news_plan_user':[{'plan_user_id':7,'name':'P70','hit_percent':'70%'},{'plan_user_id':8,'name':'P80','hit_percent':'80%'}],"
                + "'news_ad':[{'id':9,'after':1,'title':'AD9','url':'http://n/ad9'},{'id':10,'after':2}],"
                + "'news_article':[" + articles + "]}").replace('\'', '"'));
    }

    /** Opens the main screen's news tab and waits for its channel tabs. */
    static Fragment newsTab() {
        MainActivity main = TestApp.start(MainActivity.class);
        main.findViewById(R.id.tv_tab_news).performClick();
        TestApp.idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_3");
        TabLayout tabs = tab.getView().findViewById(R.id.tl_tab);
        waitFor(() -> tabs.getTabCount() > 0);
        return tab;
    }

    /** The first channel's list, once its header and articles have come, scrolled to its first article. */
    static RecyclerView firstChannelList(Fragment tab) {
        RecyclerView rv = tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
        waitFor(() -> texts(rv).contains("P80") && rv.getAdapter().getItemCount() > 2);
        return rv;
    }

    /** The texts of the list's row at the position, scrolled into view. */
    static List<String> row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        TestApp.idle();
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void channelsOfTheDataAreTheTabsAndAWebChannelShowsItsPage() {
        server(1);
        Fragment tab = newsTab();
        TabLayout tabs = tab.getView().findViewById(R.id.tl_tab);
        assertEquals(Arrays.asList("推荐", "专题"), texts(tabs));

        tabs.getTabAt(1).select();
        TestApp.idle();
        WebView web = ((ViewPager) tab.getView().findViewById(R.id.vp_content)).findViewById(R.id.wv_content);
        assertEquals("http://n/topic", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void channelShowsHeaderArticlesAndPagesMoreOnLoadMore() {
        BackendServer server = server(12);
        RecyclerView rv = firstChannelList(newsTab());
        // the experts ranked by hit rate, then the articles newest first with the data's ad after the first
        List<String> shown = texts(rv);
        assertTrue(shown.toString(), shown.indexOf("P80") < shown.indexOf("P70"));
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 12);
        assertEquals("A1", row(rv, 1).get(0));
        assertEquals(Arrays.asList("AD9", "广告"), row(rv, 2));
        assertEquals("A2", row(rv, 3).get(0));

        rv.scrollBy(0, 100_000);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 14);
        assertEquals("2", server.lastRequest("/api/news_list_ad").param("page"));
        assertEquals("A12", row(rv, 14).get(0));
    }

    @Test
    public void articleOpensTheWebPageWithItsTitle() {
        server(1);
        RecyclerView rv = firstChannelList(newsTab());
        row(rv, 1);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        WebViewActivityI web = TestApp.next(WebViewActivityI.class);
        assertTrue(texts(web.getWindow().getDecorView()).contains("资讯"));
        assertEquals("http://n/1", shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }
}
