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

import backend.BackendServer;

/** A priced plan stays locked while the balance is short and offers a recharge; the user's coins unlock it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SchemeDetailTest {

    @Test
    public void shortBalanceOffersRechargeAndTheUsersCoinsUnlockTheContentForGood() {
        BackendServer server = server(50);
        RecyclerView all = shownList(plansTab(server, "t1").getWindow().getDecorView(), 3);
        // the first row is plan 102 (58 coins), the second 101 (38 coins)
        all.getChildAt(0).performClick();
        View dear = next(SchemeDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(dear).contains("国米不败"));
        click(dear, "解锁方案");
        click(dialogWith("您的金币不足，需充值"), "去充值");
        next(RechargeActivity.class);

        all.getChildAt(1).performClick();
        SchemeDetailActivity detail = next(SchemeDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root).contains("曼联主胜"));
        assertTrue(text(root), text(root).contains("价格： | 38金币 | 解锁方案") && text(root).contains("购买后可查看专家的方案内容"));
        assertFalse(text(root), text(root).contains("曼联主胜的分析"));
        click(root, "解锁方案");
        click(dialogWith("是否确认要解锁该方案？"), "确认");
        waitFor(() -> text(root).contains("曼联主胜的分析"));
        assertEquals(View.GONE, detail.findViewById(R.id.cl_pay).getVisibility());

        // a later start renews the token: the purchase is the user's, so the plan opens unlocked, without the tip
        relaunch();
        SchemeDetailActivity.start(detail, 101);
        View again = next(SchemeDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(again).contains("曼联主胜的分析"));
        assertFalse(text(again), text(again).contains("购买后可查看专家的方案内容"));
    }
}
