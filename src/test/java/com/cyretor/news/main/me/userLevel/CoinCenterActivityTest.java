/*
 * Robolectric test of the coin centre, opened from the Me header's sign-in entry by open, which
 * waits for the three task rows. User t1 signs in, and the test checks the reward dialog, balance,
 * streak, week and tasks. It then follows two tasks by their jump codes, reopens the centre on the
 * same day, and finally signs in a new user, t2.
 */
package com.cyretor.news.main.me.userLevel;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.me.MeFragmentTest;
import com.cyretor.news.main.recommend.activity.RecommendAllActivity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.web.WebViewActivityI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The coin centre from the Me header's sign-in entry: the day's sign-in, the sign-in week and the tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinCenterActivityTest {

    /** Opens the coin centre from the Me tab of user t1 and waits for its tasks. */
    static CoinCenterActivity open() {
        // meTab starts a fresh main screen on each call, so open can be used again for the
        // same-day and newcomer cases.
        MeFragmentTest.meTab().getView().findViewById(R.id.tv_sign).performClick();
        CoinCenterActivity activity = TestApp.next(CoinCenterActivity.class);
        // The server lists three tasks. Waiting for that count means the rows exist before the
        // test reads them.
        waitFor(() -> activity.rvTask.getAdapter().getItemCount() == 3);
        // Idles so the rows are bound before the caller reads them.
        TestApp.idle();
        return activity;
    }

    @Test
    public void signsInOncePerDayAndTasksGoWhereTheirJumpCodeSays() {
        // Sign rewards: day 1 gives 5, day 3 gives 10, day 7 gives 30. The task desc's <#10#>
        // marker is shown as 签到得 10 金币. jump_code 2 opens a plan list, and jump_code 1 opens the
        // web page in jump_data.
        MeFragmentTest.server(",'me_sign':[{'day':1,'coin':5},{'day':3,'coin':10},{'day':7,'coin':30,'is_more':1}],"
                + "'me_task':[{'kind':'sign','title':'每日签到','desc':'签到得<#10#>金币','jump_text':'已完成'},"
                + "{'title':'看方案','jump_code':2,'jump_data':'plan_list','jump_text':'去看看'},"
                + "{'title':'指南','jump_code':1,'jump_data':'http://n/guide','jump_text':'去了解'}],"
                + "'user_users':[{'user_id':1,'token':'t1','nickname':'小王','coin':120},{'user_id':2,'token':'t2','nickname':'新人'}]");
        MeFragmentTest.login(true);
        CoinCenterActivity first = open();
        // streak of two days before today: today is day 3, worth 10 coins
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("签到成功", "+10金币", "我知道了"), texts(dialog.getWindow().getDecorView()));
        List<String> shown = texts(first.nsvContent);
        // 120 + 10 = 130. The day count is 3: a streak of 2 plus today.
        assertEquals("130", first.ntvBalance.getText().toString());
        assertEquals("3", first.tvSignInDay.getText().toString());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("+10", "今天", "第7天", "签到得 10 金币", "已完成", "看方案", "去看看")));
        // The sign task's row is selected, marking it as done.
        assertTrue(first.rvTask.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task).isSelected());

        RecyclerView tasks = first.rvTask;
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent plans = TestApp.nextIntent();
        assertEquals(RecommendAllActivity.class.getName(), plans.getComponent().getClassName());
        // jump_data plan_list reaches the plan list as skip type gain_percent.
        assertEquals("gain_percent", plans.getStringExtra(RecommendAllActivity.EXTRA_SKIP_TYPE));
        tasks.findViewHolderForAdapterPosition(2).itemView.performClick();
        WebViewActivityI web = TestApp.next(WebViewActivityI.class);
        // The web screen loads the task's jump_data URL.
        assertEquals("http://n/guide", shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());

        // the same day again: no second reward
        dialog.dismiss();
        // After the reset, getLatestDialog returns null unless a new dialog opens.
        ShadowDialog.reset();
        CoinCenterActivity again = open();
        // No dialog opens on the same day, and the balance stays at 130.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("130", again.ntvBalance.getText().toString());

        // a user with no sign-ins or growth yet (no me_users row) signs in on day 1
        UserEntity newcomer = new UserEntity();
        // t2 has no coin value, so a day 1 sign-in gives 0 + 5 = 5.
        newcomer.token = "t2";
        UserHelper.getInstance().setUserEntity(newcomer, null);
        CoinCenterActivity newcomers = open();
        assertEquals(Arrays.asList("签到成功", "+5金币", "我知道了"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals("5", newcomers.ntvBalance.getText().toString());
    }
}
