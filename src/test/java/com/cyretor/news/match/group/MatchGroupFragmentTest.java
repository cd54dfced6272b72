/*
 * Hosts the older match list fragments in bare AppCompatActivity screens against a backend holding
 * three competitions and five matches with day values -1, 0 and 1, and checks day paging, the
 * region filter, the result rows and the follow bell. host() adds a fragment with commitNow and
 * remembers its controller so tearDown can destroy it; content() and dayList() poll until the
 * first answer has built the views. tearDown also closes started screens and signs the user out,
 * so a token set by one test does not reach the next.
 */
package com.cyretor.news.match.group;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.match.follow.MatchFollowFragment;
import com.cyretor.news.match.forth.MatchImmediateFragment;
import com.cyretor.news.match.screen.MatchScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The older match list module (live, schedule and results by day, followed matches, the filter by region). Nothing in
 * the app starts it any more, so its fragments are hosted as its old main screen hosted them.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchGroupFragmentTest {

    /**
     * Every host built by host(), so tearDown can take each one through pause, stop and destroy.
     */
    private final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    private static BackendServer server() {
        // Single quotes keep the JSON readable and become double quotes before use, which works
        // because no value contains an apostrophe; match 5's _1 and _4 score pairs are the half
        // and corner figures the results test expects.
        return TestApp.server(("{'user_users':[{'user_id':1,'token':'t1'}],"
                + "'old_competitions':[{'competition_id':1,'short_name_zh':'英超','area_name':'欧洲','hot':1},"
                + "{'competition_id':3,'short_name_zh':'中超','area_name':'亚洲'},{'competition_id':4,'short_name_zh':'日职联','area_name':'亚洲'}],"
                + "'old_matches':[{'match_id':1,'competition_id':1,'day':0,'time':'19:30','status_id':2,'home_team_name':'阿森纳','away_team_name':'切尔西'},"
                + "{'match_id':2,'competition_id':3,'day':0,'time':'22:00','status_id':1,'home_team_name':'上海海港','away_team_name':'北京国安'},"
                + "{'match_id':3,'competition_id':1,'day':1,'time':'20:00','status_id':1,'home_team_name':'利物浦','away_team_name':'曼城'},"
                + "{'match_id':4,'competition_id':4,'day':1,'time':'18:00','status_id':1,'home_team_name':'川崎前锋','away_team_name':'横滨水手'},"
                + "{'match_id':5,'competition_id':1,'day':-1,'time':'20:00','status_id':8,'home_team_name':'热刺','away_team_name':'埃弗顿',"
                + "'home_scores_0':'2','away_scores_0':'1','home_scores_1':'1','away_scores_1':'0','home_scores_4':5,'away_scores_4':'4'}]}")
                .replace('\'', '"'));
    }

    private ActivityController<AppCompatActivity> host(Fragment fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow adds the fragment before returning, so its view exists when the caller looks
        // for content.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        hosts.add(host);
        return host;
    }

    /** The view of the fragment's content, once its first answer has put the content in place. */
    private static <T extends View> T content(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** The match list of the pager's current day once it shows the given text. */
    private static RecyclerView dayList(ViewPager pager, String shown) {
        // A one-cell array lets the lambda hand the list it found back out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Asks the adapter for the current page's fragment, whose view may still be null right
            // after paging.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
            list[0] = page == null ? null : page.findViewById(R.id.immediate_recyclerview);
            return list[0] != null && texts(list[0]).contains(shown);
        });
        return list[0];
    }

    @After
    public void tearDown() {
        for (ActivityController<AppCompatActivity> host : hosts) host.pause().stop().destroy();
        TestApp.closeAll();
        UserHelper.getInstance().clearData(null);
    }

    @Test
    public void theScheduleShowsADaysMatchesAndTheRegionFilterKeepsThatRegionsOnly() {
        BackendServer server = server();
        ActivityController<AppCompatActivity> host = host(MatchGroupFragment.newInstance(2));
        ViewPager pager = content(host.get(), R.id.data_viewpager);
        // Seven day pages, today first.
        assertEquals(7, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().getPageTitle(0).toString().startsWith("今天\n"));

        // today: only the match still to start; tomorrow: both
        RecyclerView today = dayList(pager, "北京国安");
        // Match 1 is also on day 0 but must not appear in the schedule.
        assertFalse(texts(today).contains("阿森纳"));
        pager.setCurrentItem(1);
        RecyclerView tomorrow = dayList(pager, "利物浦");
        // Each row shows kickoff time with the short league name, and VS where a score would go.
        assertTrue(texts(tomorrow).containsAll(List.of("18:00 日职联", "川崎前锋", "VS", "20:00 英超")));

        // the filter screen: hot competitions, then each region; Asia's competitions are chosen
        host.pause();
        MatchScreenActivity screen = TestApp.start(MatchScreenActivity.class);
        RecyclerView groups = content(screen, R.id.screen_recyclerview);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3);
        // 英超 appears twice, under hot and under Europe, as the only competition marked hot.
        assertEquals(List.of("热门", "英超", "欧洲", "英超", "亚洲", "中超", "日职联"), texts(groups));
        // Position 2 is the Asia group, and both of its chips are chosen.
        clickChip(groups.findViewHolderForAdapterPosition(2).itemView, "中超");
        clickChip(groups.findViewHolderForAdapterPosition(2).itemView, "日职联");
        screen.findViewById(R.id.screen_do).performClick();
        assertTrue(screen.isFinishing());

        // back on the list, the day reloads with the chosen competitions
        host.resume();
        // competition_ids lists the chosen ids as 3,4; the same tomorrow list must then drop 利物浦,
        // which is in 英超.
        waitFor(() -> "3,4".equals(server.lastRequest("/api/old_match_list").param("competition_ids"))
                && !texts(tomorrow).contains("利物浦"));
        // Polls on until the reloaded list shows Asia's match.
        waitFor(() -> texts(tomorrow).contains("川崎前锋"));
    }

    @Test
    public void theResultsOpenOnTheLatestDayWithScoresHalfAndCorners() {
        server();
        ViewPager pager = content(host(MatchGroupFragment.newInstance(3)).get(), R.id.data_viewpager);
        // The results pager opens on index 6, its latest day; index 5 holds match 5, whose day is
        // -1.
        assertEquals(6, pager.getCurrentItem());
        pager.setCurrentItem(5);
        RecyclerView yesterday = dayList(pager, "热刺");
        // Status 8 shows 比赛结束 twice in the row, and the half and corner figures come from the _1
        // and _4 pairs.
        assertEquals(List.of("20:00 英超", "比赛结束", "比赛结束", "热刺", "2-1", "埃弗顿", "半（1:0） 角（5:4）"), texts(yesterday.getChildAt(0)));
    }

    @Test
    public void aBellSetOnTheLiveListPutsTheMatchAmongTheFollowedOnes() {
        BackendServer server = server();
        UserHelper.getInstance().refreshToken("t1");
        RecyclerView live = content(host(new MatchImmediateFragment()).get(), R.id.immediate_recyclerview);
        waitFor(() -> texts(live).contains("上海海港"));
        assertTrue(texts(live).containsAll(List.of("阿森纳", "直播中")));
        // The row at position 1 is match 2, as the match_id sent in the request confirms.
        live.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.match_follow_ring_layout).performClick();
        waitFor(() -> server.lastRequest("/api/match_push") != null);
        assertEquals("2", server.lastRequest("/api/match_push").param("match_id"));

        // A fresh follow fragment must list match 2 but not match 1, so its list comes from the
        // bell just set.
        View followed = content(host(new MatchFollowFragment()).get(), R.id.follow_recyclerview);
        waitFor(() -> texts(followed).contains("上海海港"));
        assertFalse(texts(followed).contains("阿森纳"));
    }

    /** Clicks the chip under the view that shows the text. */
    private static void clickChip(View root, String text) {
        // Clicks the parent of the first view that shows the text; found must hold at least one
        // view, or get(0) throws.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Runs the click's queued work before the next chip is clicked.
        TestApp.idle();
    }
}
