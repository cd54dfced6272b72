package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;
import static com.cyretor.news.main.recommend.Plans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.main.MainActivity;
import com.king.common.data.constant.SystemValue;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.Set;

import backend.BackendServer;
import backend.PlanEndpoints;

/** Following an expert from a plan row puts the expert under the following tab, with its counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecommendFollowTest {

    @Test
    public void followedExpertShowsUnderFollowingWithTheCounts() {
        BackendServer server = server();
        MainActivity main = plansTab(server, "t1");
        View root = main.getWindow().getDecorView();
        RecyclerView all = shownList(root, 3);

        click(all.getChildAt(0), "关注");
        assertTrue(text(all.getChildAt(0)), text(all.getChildAt(0)).contains("已关注"));
        waitFor(() -> {
            Map<String, Set<Integer>> follows = server.state(PlanEndpoints.FOLLOWS, null);
            return follows != null && follows.get("1").contains(3);
        });

        click(root, "关注");
        // the following page may have loaded before the server recorded the follow: the user pulls it to refresh
        // (a pull while the page is still refreshing starts nothing, so the user pulls until the expert shows)
        waitFor(() -> {
            pullToRefresh(root);
            return text(root).contains("共有1条最新方案");
        });
        RecyclerView following = shownList(root, 1);
        waitFor(() -> text(following).contains("冷门"));
        assertEquals(1, rows(following).size());
        assertTrue(text(following), text(following).startsWith("冷门 | 已关注"));
        assertTrue(text(following), text(following).contains("共有1条最新方案"));
        waitFor(() -> text(root).contains("大咖 | 1 | 大咖的方案 | 1"));

        // a later start renews the token: the follow is the user's, so it stays
        relaunch();
        View again = plansTab(server, SystemValue.token).getWindow().getDecorView();
        shownList(again, 3);
        click(again, "关注");
        waitFor(() -> text(again).contains("大咖 | 1 | 大咖的方案 | 1"));
    }

    private static void pullToRefresh(View view) {
        if (view instanceof SmartRefreshLayout && view.isShown()) {
            ((SmartRefreshLayout) view).autoRefresh();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pullToRefresh(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
