package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;
import static com.cyretor.news.main.recommend.Plans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.main.recommend.activity.RechargeActivity;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.BackendServer;
import backend.PlanEndpoints;

/** Job 47: a priced plan stays locked without coins and offers a recharge; coins given by the test unlock it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SchemeDetailTest {

    @Test
    public void withoutCoinsOffersRechargeAndWithCoinsUnlocksTheContent() {
        BackendServer server = server();
        RecyclerView all = shownList(plansTab(server, "t1").getWindow().getDecorView(), 3);
        all.getChildAt(1).performClick();

        SchemeDetailActivity detail = next(SchemeDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root).contains("曼联主胜"));
        assertTrue(text(root), text(root).contains("价格： | 38金币 | 解锁方案"));
        assertFalse(text(root), text(root).contains("曼联主胜的分析"));

        click(root, "解锁方案");
        click(dialogWith("您的金币不足，需充值"), "去充值");
        next(RechargeActivity.class);

        giveCoins(server, "t1", 100);
        click(root, "解锁方案");
        click(dialogWith("是否确认要解锁该方案？"), "确认");

        waitFor(() -> text(root).contains("曼联主胜的分析"));
        assertEquals(View.GONE, detail.findViewById(R.id.cl_pay).getVisibility());
        Map<String, Integer> balance = server.state(PlanEndpoints.BALANCE, null);
        assertEquals(62, (int) balance.get("t1"));
    }
}
