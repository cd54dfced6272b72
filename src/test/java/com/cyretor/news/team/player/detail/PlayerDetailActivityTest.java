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

/** Job 32: the player page, opened from a row of a team's squad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PlayerDetailActivityTest {

    /** Team 1's squad: 张锋 with a page of his own, 王卫 without one, the manager. */
    private static final String DATA = ("{'team_teams':[{'team_id':1,'team_name_zh':'红队'}],"
            + "'team_players':[{'team_id':1,'player_type':'前锋','player_id':'11','player_name':'张锋','nationality':'北国','birthday':'25'},"
            + "{'team_id':1,'player_type':'后卫','player_id':'12','player_name':'王卫','birthday':'30'},"
            + "{'team_id':1,'player_type':'教练','player_id':'19','player_name':'李帅','is_manager':1}],"
            + "'team_player_details':[{'player_id':'11','info':{'name_zh':'张锋','player_logo':'http://127.0.0.1:1/11.png','name_en':'Zhang Feng','team_info':'红队 / 9号','nationality':'北国'},"
            + "'base_info':{'name_en':'Zhang Feng','competition_name_zh':'城市联赛','contract_until':'2027-06-30','birthday':'2000-01-01','market_remark':'500万'},"
            + "'graph':{'market_remark':'500万','graph_list':[{'name':'速度','score':90},{'name':'射门','score':80},"
            + "{'name':'传球','score':70},{'name':'盘带','score':85},{'name':'防守','score':50}]},"
            + "'characteristics':{'strong':['射门'],'weak':[]},"
            + "'transfer_list':[{'transfer_time':'2020-07-01','from_name':'绿队','to_name':'红队','transfer_remark':'100万'}]}]}").replace('\'', '"');

    @After
    public void close() {
        TestApp.closeAll();
    }

    /** Opens team 1 as ActivityUtil does and shows its squad. */
    private static View openSquad() {
        TestApp.server(DATA);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.gotoTeamhDetailActivity(from, "1");
        View root = TestApp.next(TeamDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.team_detail_viewpager) != null);
        ((ViewPager) root.findViewById(R.id.team_detail_viewpager)).setCurrentItem(1);
        waitFor(() -> TeamDetailActivityTest.named(root, "李帅") != null);
        return root;
    }

    @Test
    public void squadRowOpensThePlayerWithHisSkillsRadarAndTransfers() {
        TeamDetailActivityTest.tap(openSquad(), "张锋");
        PlayerDetailActivity player = TestApp.next(PlayerDetailActivity.class);
        waitFor(() -> text(player.viewHeader).contains("Zhang Feng"));
        assertEquals("张锋 | Zhang Feng | 红队 / 9号 | 北国", text(player.viewHeader));
        String page = text(player.mScroll);
        assertTrue(page, page.startsWith("Zhang Feng | 500万 | 2027-06-30 | 2000-01-01 | 城市联赛 | 综合能力值： 75"
                + " | 速度 | 90 | 射门 | 80 | 盘带 | 85 | 传球 | 70 | 防守 | 50 | 射门 | 暂无数据 | 当前身价： 500万"
                + " | 2020-07-01 | 绿队 | 红队 | 100万 | 暂无数据"));

        // the radar draws its web (four rings) and the scores' polygon (filled, then outlined), the first axis on top
        RadarView radar = player.mRadarView;
        Canvas canvas = new Canvas(Bitmap.createBitmap(radar.getWidth(), radar.getHeight(), Bitmap.Config.ARGB_8888));
        radar.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals(6, drawn.getPathPaintHistoryCount());
        assertEquals(5, drawn.getTextHistoryCount());
        assertEquals("速度", drawn.getDrawnTextEvent(0).text);
        assertEquals(radar.getWidth() / 2f, drawn.getDrawnTextEvent(0).x, 0.5f);

        // a tap on the photo shows it in the image preview
        player.viewHeader.findViewById(R.id.player_detail_icon).performClick();
        GPreviewActivity preview = TestApp.next(GPreviewActivity.class);
        waitFor(() -> !preview.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(preview.getSupportFragmentManager().getFragments().get(0) instanceof GPreviewCustomFragment);
    }

    @Test
    public void aPlayerWithoutAPageShowsHisSquadRowAndTheManagerOpensNothing() {
        View squad = openSquad();
        TeamDetailActivityTest.tap(squad, "李帅");
        assertNull(TestApp.nextIntent());

        TeamDetailActivityTest.tap(squad, "王卫");
        PlayerDetailActivity player = TestApp.next(PlayerDetailActivity.class);
        waitFor(() -> player.mEmptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("王卫 | - | 30岁 | 红队 | - | -/-", text(player.viewHeader));
        assertEquals(View.GONE, player.mScroll.getVisibility());
    }
}
