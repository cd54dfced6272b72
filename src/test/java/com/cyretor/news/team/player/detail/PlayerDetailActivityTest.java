/*
 * Robolectric tests that open team 1 the way ActivityUtil.gotoTeamhDetailActivity does, switch to
 * its squad page and tap a row to open PlayerDetailActivity. openSquad seeds the server with
 * TeamDetailActivityTest.TEAM plus extra tables, so each test chooses whether 张锋 has a player page
 * (PAGE or a variant of it) or none. The tests then check the player's header, scroll page, radar
 * drawing, wrapped strength chips and empty state. close shuts every started activity after each
 * test.
 */
package com.cyretor.news.team.player.detail;

import static com.cyretor.news.TestApp.text;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.team.TeamDetailActivity;
import com.cyretor.news.team.TeamDetailActivityTest;
import com.cyretor.news.ui.widget.RadarView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.image.GPreviewCustomFragment;
import com.previewlibrary.GPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The player page, opened from a row of a team's squad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PlayerDetailActivityTest {

    /** 张锋's page (team 1's squad is TeamDetailActivityTest's). */
    private static final String PAGE = (",'team_player_details':[{'player_id':'11','info':{'name_zh':'张锋','player_logo':'http://127.0.0.1:1/11.png',"
            + "'name_en':'Zhang','team_info':'红队 / 9号'},'base_info':{'competition_name_zh':'联赛','contract_until':'2027','market_remark':'500万'},"
            + "'graph':{'graph_list':[{'name':'速度','score':90},{'name':'射门','score':80},{'name':'传球','score':70},{'name':'盘带','score':85},{'name':'防守','score':50}]},"
            + "'characteristics':{'strong':['射门'],'weak':[]},'transfer_list':[{'transfer_time':'2020','from_name':'绿队','to_name':'红队'}]}]").replace('\'', '"');

    @After
    public void close() {
        TestApp.closeAll();
    }

    /** Opens team 1 as ActivityUtil does and shows its squad. */
    private static View openSquad(String tables) {
        // TEAM begins with a comma so that it can be appended. substring(1) drops that comma so
        // TEAM opens a new JSON object, and the extra tables follow with their own leading comma.
        TestApp.server("{" + TeamDetailActivityTest.TEAM.substring(1) + tables + "}");
        // A plain, fully set-up activity acts as the caller that ActivityUtil starts the team page
        // from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.gotoTeamhDetailActivity(from, "1");
        View root = TestApp.next(TeamDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.team_detail_viewpager) != null);
        ((ViewPager) root.findViewById(R.id.team_detail_viewpager)).setCurrentItem(1);
        // Page 1 is the squad. 李帅 is its last row, so waiting for him ensures the list is bound
        // before a row is tapped.
        waitFor(() -> TeamDetailActivityTest.named(root, "李帅") != null);
        return root;
    }

    @Test
    public void squadRowOpensThePlayerWithHisSkillsRadarAndTransfers() {
        TeamDetailActivityTest.tap(openSquad(PAGE), "张锋");
        PlayerDetailActivity player = TestApp.next(PlayerDetailActivity.class);
        waitFor(() -> text(player.viewHeader).contains("Zhang"));
        assertEquals("张锋 | Zhang | 红队 / 9号", text(player.viewHeader));
        String page = text(player.mScroll);
        // The overall value 75 is the mean of the five graph scores: (90+80+70+85+50)/5 = 375/5 =
        // 75. The axes show in the order 速度, 射门, 盘带, 传球, 防守, which is not the graph_list order.
        assertTrue(page, page.startsWith("500万 | 2027 | 联赛 | 综合能力值： 75 | 速度 | 90 | 射门 | 80 | 盘带 | 85 | 传球 | 70"
                + " | 防守 | 50 | 射门 | 暂无数据 | 当前身价： | 2020 | 绿队 | 红队 | 暂无数据"));

        // the radar draws its web (four rings) and the scores' polygon (filled, then outlined), the first axis on top
        RadarView radar = player.mRadarView;
        // A bitmap-backed canvas lets the legacy canvas shadow record every draw call the radar
        // makes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(radar.getWidth(), radar.getHeight(), Bitmap.Config.ARGB_8888));
        radar.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // Six path draws (four web rings plus the polygon filled and then outlined) and five
        // texts, one label for each axis.
        assertEquals(6, drawn.getPathPaintHistoryCount());
        assertEquals(5, drawn.getTextHistoryCount());
        assertEquals("速度", drawn.getDrawnTextEvent(0).text);
        // The first label sits at half the view's width, that is, on the top axis, within half a
        // pixel.
        assertEquals(radar.getWidth() / 2f, drawn.getDrawnTextEvent(0).x, 0.5f);

        // a tap on the photo shows it in the image preview
        player.viewHeader.findViewById(R.id.player_detail_icon).performClick();
        GPreviewActivity preview = TestApp.next(GPreviewActivity.class);
        // The preview adds its fragment asynchronously, so the test waits before checking its
        // type.
        waitFor(() -> !preview.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(preview.getSupportFragmentManager().getFragments().get(0) instanceof GPreviewCustomFragment);
    }

    @Test
    public void strengthsThatFillARowWrapToTheNextAndShowInTheScrollingPage() {
        // Ten strengths in place of one, which is more than a single row of chips can hold.
        TeamDetailActivityTest.tap(openSquad(PAGE.replace("[\"射门\"]", "[\"射门\",\"头球\",\"传球\",\"速度\",\"盘带\",\"远射\",\"任意球\",\"点球\",\"抢断\",\"拦截\"]")), "张锋");
        PlayerDetailActivity player = TestApp.next(PlayerDetailActivity.class);
        waitFor(() -> player.mStrongLayout != null && player.mStrongLayout.getChildCount() == 10);
        // An extra idle lets layout run after the tenth chip is added, so the chips' positions are
        // measured.
        TestApp.idle();
        View first = player.mStrongLayout.getChildAt(0);
        View last = player.mStrongLayout.getChildAt(9);
        // the tenth chip starts a second row at the first row's left edge, and the layout holds both rows
        assertEquals(first.getBottom(), last.getTop());
        assertEquals(first.getLeft(), last.getLeft());
        // The layout's height equals the last row's bottom plus its bottom padding, so it grew to
        // fit the second row.
        assertEquals(last.getBottom() + player.mStrongLayout.getPaddingBottom(), player.mStrongLayout.getHeight());
    }

    @Test
    public void aPlayerWithoutAPageShowsHisSquadRowAndTheManagerOpensNothing() {
        // No team_player_details table is added, so the server has no page for 张锋.
        View squad = openSquad("");
        TeamDetailActivityTest.tap(squad, "李帅");
        // The manager's row starts no activity.
        assertNull(TestApp.nextIntent());

        TeamDetailActivityTest.tap(squad, "张锋");
        PlayerDetailActivity player = TestApp.next(PlayerDetailActivity.class);
        waitFor(() -> player.mEmptyLayout != null && player.mEmptyLayout.getVisibility() == View.VISIBLE);
        // Without a page, the header keeps the name and team from the squad and shows dashes for
        // everything else.
        assertEquals("张锋 | - | -·-·- | 红队 | - | -/-", text(player.viewHeader));
        assertEquals(View.GONE, player.mScroll.getVisibility());
    }
}
