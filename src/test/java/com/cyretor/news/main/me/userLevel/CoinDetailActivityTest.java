/*
 * Robolectric test of the coin detail screen, opened from the Me header's balance. It serves four
 * flow entries: two of user 1 in the current month, one of user 1 in an older month and one of
 * user 2. It checks the list and the month's income and expense, then uses pickMonth to switch to
 * the older month and to a month with no entries.
 */
package com.cyretor.news.main.me.userLevel;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.me.MeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.Arrays;
import java.util.Calendar;

import backend.BackendServer;

/**
 * The coin detail from the Me header's balance: a month's coin flow, and another month from the month picker.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinDetailActivityTest {

    /** Turns the month picker to the month and confirms it. */
    static void pickMonth(CoinDetailActivity activity, int year, int month) {
        // The date label opens the month picker, mTimePickerView.
        activity.tvDate.performClick();
        Calendar date = Calendar.getInstance();
        // Calendar months start at 0, so month 5 is set as 4.
        date.set(year, month - 1, 1);
        // After setting the date, child 1 of the picker's rv_topbar is clicked to confirm.
        activity.mTimePickerView.setDate(date);
        ((ViewGroup) activity.mTimePickerView.findViewById(R.id.rv_topbar)).getChildAt(1).performClick();
    }

    @Test
    public void listsThisMonthsFlowAndSwitchesMonths() {
        // YearMonth prints as yyyy-MM, so entries built from it fall in the month the screen opens
        // on.
        YearMonth now = YearMonth.now();
        BackendServer server = MeFragmentTest.server((",'me_coin_flow':["
                + "{'user_id':1,'title':'充值','created_at':'" + now + "-01 09:00','inout_type':1,'change_money':'+100'},"
                + "{'user_id':1,'title':'购买方案','created_at':'" + now + "-01 10:00','inout_type':2,'change_money':'-30'},"
                + "{'user_id':1,'title':'旧账','created_at':'2024-05-09 10:00','inout_type':1,'change_money':'+7'},"
                + "{'user_id':2,'title':'别人的','created_at':'" + now + "-01 11:00','inout_type':1,'change_money':'+1'}]"));
        MeFragmentTest.login(true);
        MeFragmentTest.meTab().getView().findViewById(R.id.tv_sum).performClick();
        CoinDetailActivity activity = TestApp.next(CoinDetailActivity.class);
        // Only two rows appear: user 2's entry and the older entry are left out.
        waitFor(() -> activity.rvContent.getAdapter().getItemCount() == 2);
        TestApp.idle();
        // Header and totals come first: balance 120, the month label, income +100 and expense -30.
        // The rows follow, newest first.
        assertEquals(Arrays.asList("金币余额", "120", "充值", now.getYear() + "年" + String.format("%02d", now.getMonthValue()) + "月",
                "收入", "+100", "支出", "-30", "购买方案", now + "-01 10:00", "-30", "充值", now + "-01 09:00", "+100"),
                texts(activity.llContent));
        // an expense is marked apart from an income
        assertTrue(activity.rvContent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num).isSelected());

        pickMonth(activity, 2024, 5);
        waitFor(() -> texts(activity.rvContent).contains("旧账"));
        // The picked month reaches /api/coin_flow as type, in yyyy-MM form.
        assertEquals("2024-05", server.lastRequest("/api/coin_flow").param("type"));
        assertEquals("2024年05月", activity.tvDate.getText().toString());
        // The picked month's income is its single +7 entry.
        assertEquals("+7", activity.tvIn.getText().toString());

        // a month without entries shows the empty view
        pickMonth(activity, 2024, 4);
        // A month with no entries shows the king_empty text.
        waitFor(() -> texts(activity.rvContent).contains(activity.getString(R.string.king_empty)));
        assertEquals("2024年04月", activity.tvDate.getText().toString());
    }
}
