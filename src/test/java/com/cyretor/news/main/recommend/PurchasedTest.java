/*
 * Seeds the server's BOUGHT state with user 1's purchases and opens the purchased screen from the
 * plans tab's icon. It then checks the screen's title and the order and result of its rows.
 */
package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;
import static com.cyretor.news.main.recommend.Plans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.recommend.activity.PurchasedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import backend.PlanEndpoints;

/** The purchased icon of the plans tab lists what the user bought, newest first, with the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PurchasedTest {

    @Test
    public void purchasedListShowsTheBoughtPlans() {
        BackendServer server = server();
        // bought earlier: 104 (since settled red), then 101
        server.state(PlanEndpoints.BOUGHT, new ConcurrentHashMap<String, List<Integer>>())
                .put("1", new CopyOnWriteArrayList<>(List.of(104, 101)));
        // Token t1 is user 1 in the data, the key under which the purchases were stored.
        MainActivity main = plansTab(server, "t1");
        main.findViewById(R.id.iv_purchased).performClick();

        PurchasedActivity purchased = next(PurchasedActivity.class);
        RecyclerView list = shownList(purchased.getWindow().getDecorView(), 2);
        List<String> rows = rows(list);
        assertEquals("已购方案", text(purchased.findViewById(R.id.title)));
        // The stored order 104, 101 comes back reversed: row 0 is 101, and row 1 is 104, whose
        // status 9 adds the result text.
        assertTrue(rows.get(0), rows.get(0).contains("曼联主胜"));
        assertTrue(rows.get(1), rows.get(1).contains("阿森纳稳胜 | 红"));
    }
}
