/*
 * Tests of the notices list and a notice's detail over a fake backend. The first test opens the
 * list from a Me menu row that needs no login and checks the order newest first. It then checks
 * that tapping a row hides its dot at once and opens a detail that requests that notice by id. The
 * second test seeds twelve notices, starts the list directly and checks that scrolling to the end
 * loads a second page and then stops.
 */
package com.cyretor.news.user.notice;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.me.MeFragmentTest;
import com.cyretor.news.user.notice.detail.NoticeDetailActivityI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;

/**
 * The notices (系统公告) of the Me tab's menu, and a notice's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void theMeTabOpensTheNoticesNewestFirstAndARowOpensItsDetail() {
        BackendServer server = MeFragmentTest.server((",'me_menu':[{'list':'down','menu_name':'系统公告','menu_ico_name':'me_notice','menu_code':'notice','need_login':0}],"
                + "'msg_notices':[{'notice_id':1,'title':'欢迎','time':'05-01','content_brief':'一站看全','content':'欢迎使用本应用'},"
                + "{'notice_id':2,'title':'公约','time':'05-20','content_brief':'文明友善','content':'发帖请文明友善，违者禁言'}]"));
        // Logged out on purpose: the menu row has need_login 0 and must still open the list.
        MeFragmentTest.login(false);
        View tab = MeFragmentTest.meTab().getView();
        RecyclerView menu = tab.findViewById(R.id.rv_nav_down);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();

        NoticeListActivity list = TestApp.next(NoticeListActivity.class);
        View screen = list.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("公约"));
        // Notice 2 (05-20) comes before notice 1 (05-01), each row giving title, time and brief;
        // the full content is kept for the detail.
        assertEquals(Arrays.asList("系统公告", "公约", "05-20", "文明友善", "欢迎", "05-01", "一站看全"), texts(screen).subList(0, 7));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.notice_dot).getVisibility());

        first.performClick();
        // The dot is hidden right at the tap, before the detail opens.
        assertEquals(View.GONE, first.findViewById(R.id.notice_dot).getVisibility());
        NoticeDetailActivityI detail = TestApp.next(NoticeDetailActivityI.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("公告详情", "公约", "05-20", "发帖请文明友善，违者禁言")));
        waitFor(() -> server.lastRequest("/api/notice_detail") != null);
        // The first row is notice 2, so the detail asks the server for notice_id 2.
        assertEquals("2", server.lastRequest("/api/notice_detail").param("notice_id"));
    }

    @Test
    public void theListLoadsTheNextPageAtItsEndUntilTheLastPage() {
        StringBuilder notices = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // For i = 1 this gives {'notice_id':1,'title':'公告1'}, and each later object is put
            // after a comma.
            notices.append(i > 1 ? "," : "").append("{'notice_id':").append(i).append(",'title':'公告").append(i).append("'}");
        }
        BackendServer server = TestApp.server(("{'msg_notices':[" + notices + "]}").replace('\'', '"'));
        NoticeListActivity list = TestApp.start(NoticeListActivity.class);
        View screen = list.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("公告12"));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // With 13 items after the second page, all 12 notices plus one extra row, the first page's
        // 11 are ten notices and that row.
        assertEquals(11, rows.getAdapter().getItemCount());

        // Reaching the last item of the first page triggers the request for page 2.
        rows.scrollToPosition(10);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastRequest("/api/notice_list").param("page"));
        rows.scrollToPosition(12);
        // 公告1, the oldest, is last and shows only once the second page is in.
        waitFor(() -> texts(screen).contains("公告1"));
        TestApp.idle();
        // Scrolling to the end of the last page asks for nothing more: there are exactly two list
        // requests.
        assertEquals(2, server.received().stream().filter(r -> r.path.equals("/api/notice_list")).count());
    }
}
