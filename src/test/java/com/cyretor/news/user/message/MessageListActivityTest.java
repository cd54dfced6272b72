/*
 * One test of the system messages screen over a fake backend seeded with a single lower-menu row
 * for messages, which needs login. The seed also holds three messages: two of user 1, one of them
 * already read, and one of user 2. It logs in, waits for the Me tab's unread mark, opens the list
 * from the menu and checks the rows' order and unread dots. It then opens the unread message and
 * waits for the Me tab's mark to go, as opening the detail marks the message read on the server.
 */
package com.cyretor.news.user.message;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.me.MeFragmentTest;
import com.cyretor.news.user.message.detail.MessageDetailActivityI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The user's system messages (系统消息) from the Me tab's menu; reading one marks it read on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void aMessageOpensItsDetailAndIsReadOnTheServerSoTheMeTabsUnreadMarkGoes() {
        MeFragmentTest.server((",'me_menu':[{'list':'down','menu_name':'系统消息','menu_ico_name':'me_notice','menu_code':'message','need_login':1}],"
                + "'user_users':[{'user_id':1,'token':'t1'}],"
                + "'msg_system':[{'message_id':1,'user_id':1,'title':'注册成功','time':'05-01','content':'每日签到领金币','is_read':1},"
                + "{'message_id':2,'user_id':1,'title':'方案已结算','time':'06-02','content':'你购买的方案已结算：红'},"
                + "{'message_id':3,'user_id':2,'title':'别人的','time':'06-03','content':'不是你的'}]"));
        MeFragmentTest.login(true);
        View tab = MeFragmentTest.meTab().getView();
        View unread = tab.findViewById(R.id.iv_unread);
        // Message 2 has no is_read, so user 1 has an unread message and the mark shows.
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        RecyclerView menu = tab.findViewById(R.id.rv_nav_down);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();

        MessageListActivity list = TestApp.next(MessageListActivity.class);
        View screen = list.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("方案已结算"));
        // The first seven texts are the title, then each row's title, time and content; message 2
        // (06-02) comes before message 1 (05-01).
        assertEquals(Arrays.asList("消息", "方案已结算", "06-02", "你购买的方案已结算：红", "注册成功", "05-01", "每日签到领金币"), texts(screen).subList(0, 7));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The dot shows on the unread row and is hidden on the row seeded with is_read 1.
        assertEquals(View.VISIBLE, first.findViewById(R.id.notice_dot).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.notice_dot).getVisibility());

        first.performClick();
        MessageDetailActivityI detail = TestApp.next(MessageDetailActivityI.class);
        // The detail screen shows the tapped message's title and full content under its own
        // heading.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("消息详情", "方案已结算", "你购买的方案已结算：红")));
        // the detail read it on the server, and the Me tab asked again
        waitFor(() -> unread.getVisibility() == View.GONE);
    }
}
