/*
 * Serves match detail data with a single plan tab and three plans through DetailFixture. It opens
 * the detail on that tab, reads the list, then taps a row and checks the screen that starts.
 */
package com.cyretor.news.main.recommend.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.match.detail.DetailFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail's plan tab lists the experts' plans for the match, newest first, and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SchemeFragmentTest {

    @After
    public void close() {
        DetailFixture.close();
    }

    @Test
    public void planTabListsThePlansOfTheMatch() {
        // The first two plans belong to match 101; the third belongs to match 102 and must stay
        // out of the list.
        DetailFixture.server(new String[]{"plan:方案"}, "", "", ",\"detail_plans\":["
                + plan(101, 71, "老K", "2025-12-20 09:00", "主胜稳", 0, "58") + ","
                + plan(101, 72, "小李", "2025-12-20 11:00", "看好大球", 1, "0") + ","
                + plan(102, 73, "别人", "2025-12-20 12:00", "别场方案", 0, "28") + "]");
        View page = DetailFixture.tab(DetailFixture.open(), "plan", "主胜稳");
        // Plan 72 at 11:00 comes before plan 71 at 09:00, and the free plan shows 免费 where a price
        // would be.
        assertEquals("小李 | 看好大球 | 2025-12-20 11:00 | 免费 | 老K | 主胜稳 | 2025-12-20 09:00 | 58", TestApp.text(page));

        RecyclerView list = page.findViewById(R.id.rv_content);
        // Row 1 is plan 71, so the started detail must carry 71 as extra_id.
        list.getChildAt(1).performClick();
        Intent intent = TestApp.nextIntent();
        assertEquals(SchemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(71, intent.getIntExtra("extra_id", 0));
    }

    /**
     * Unlike Plans.plan, this takes the match id first and the plan id second, and writes the
     * price as a JSON string.
     */
    private static String plan(int match, int id, String expert, String time, String title, int free, String price) {
        return "{\"match_type\":\"football\",\"match_id\":" + match + ",\"plan_goods_id\":" + id + ",\"user_nickname\":\""
                + expert + "\",\"created_at\":\"" + time + "\",\"plan_title\":\"" + title + "\",\"is_free\":" + free
                + ",\"price\":\"" + price + "\"}";
    }
}
