/*
 * Drives the recharge screen and the pay way screen it opens, against a server whose plan_recharge
 * table holds two packages. A dialog catches each missing choice before any request is sent. The
 * last step checks both the request's payment parameter and the order that the server kept.
 */
package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;
import static com.cyretor.news.main.recommend.Plans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.recommend.activity.PayWayActivity;
import com.cyretor.news.main.recommend.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.PlanEndpoints;

/** The recharge screen lists the packages; paying needs a package and a pay way, and WeChat Pay stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RechargeTest {

    @Test
    public void packagesAndPayWayAreRequiredAndTheOrderStaysUnpaid() {
        BackendServer server = server();
        // The screen is started directly, not from the plans tab, so the login token is set first.
        UserHelper.getInstance().refreshToken("t1");
        RechargeActivity recharge = start(RechargeActivity.class);
        View root = recharge.getWindow().getDecorView();
        RecyclerView packages = recharge.findViewById(R.id.rv_recharge);
        waitFor(() -> packages.getChildCount() == 2);
        assertEquals("0.00", text(recharge.findViewById(R.id.tv_balance)));
        // The second package row shows red_money 33, price 30 and its pre_remark.
        assertEquals("33 | 30 | 送3金币", text(packages.getChildAt(1)));

        click(root, "立即充值");
        click(dialogWith("请选择充值金额"), "知道了");
        // With no package chosen, only the dialog appears and no screen starts.
        assertNull(nextIntent());

        click(packages.getChildAt(1), "33");
        click(root, "立即充值");
        PayWayActivity payWay = next(PayWayActivity.class);
        View pay = payWay.getWindow().getDecorView();
        // The amount to pay is the price of 30, not the 33 the package gives.
        assertEquals("30", text(payWay.findViewById(R.id.tv_pay_money)));

        // Clears the WeChat choice so that no pay way is selected.
        payWay.findViewById(R.id.ll_wechat).setSelected(false);
        click(pay, "确认支付");
        click(dialogWith("请选择支付方式"), "知道了");
        assertNull(server.lastRequest("/api/android_make_recharge"));

        click(pay, "微信支付");
        click(pay, "确认支付");
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wechat", server.lastRequest("/api/android_make_recharge").param("payment"));
        // ORDERS holds the orders the server made; the first is C30, still unpaid after the WeChat
        // toast.
        List<Map<String, String>> orders = server.state(PlanEndpoints.ORDERS, null);
        assertEquals("C30 unpaid", orders.get(0).get("recharge_code") + " " + orders.get(0).get("status"));
    }
}
