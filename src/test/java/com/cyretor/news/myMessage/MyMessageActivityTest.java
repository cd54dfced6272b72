/*
 * Opens the message centre from the Me tab's header with a logged-in user and a seeded backend. It
 * checks three categories: comments and replies, likes, and letters. Each category's list lives in
 * a fragment that rows finds by tag, and the side menu rv_menu shows each category's unread count.
 * open keeps the Me tab's unread mark in meUnread, so a test can see that reading in the centre
 * also clears the tab's mark.
 */
package com.cyretor.news.myMessage;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.me.MeFragmentTest;
import com.cyretor.news.myMessage.commentDetails.CommentDetailsActivity;
import com.cyretor.news.myMessage.messageDetail.MessageDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;

/**
 * The message centre of the Me tab's header: comments and replies, likes and letters with their unread
 * counts, and a sender's letters.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    /**
     * Seed for user 1: two comment-kind messages, of which only id 1 is unread, two unread likes,
     * and two letters from user 2, of which only id 2 is unread. Messages 2 and 4 target pc_id 0,
     * and the tests expect those targets to show as deleted.
     */
    private static final String DATA = ",'user_users':[{'user_id':1,'token':'t1'},{'user_id':2,'nickname':'老李'}],"
            + "'msg_pc':[{'pc_msg_id':1,'user_id':1,'kind':'pc','pc_type':'comment','pc_pc_id':12,'from_cid':12,"
            + "'form':{'user_id':2,'user_nickname':'老李','time':'06-03','content':'回复：防守太差'},"
            + "'to':{'to_type':'comment','pc_id':101,'user_id':1,'user_nickname':'小王','content':'下半场有进球'}},"
            + "{'pc_msg_id':2,'user_id':1,'kind':'pc','pc_type':'post','is_read':1,'form':{'user_id':2,'user_nickname':'老李','content':'分析到位'},"
            + "'to':{'to_type':'post','pc_id':0}},"
            + "{'pc_msg_id':3,'user_id':1,'kind':'zan','pc_type':'post','form':{'user_id':2,'user_nickname':'老李','content':'赞了你的动态'},"
            + "'to':{'to_type':'post','pc_id':101,'user_id':1,'user_nickname':'小王','content':'主队不败'}},"
            + "{'pc_msg_id':4,'user_id':1,'kind':'zan','pc_type':'comment','form':{'user_id':3,'user_nickname':'阿强','content':'赞了你的评论'},"
            + "'to':{'to_type':'comment','pc_id':0}}],"
            + "'msg_letters':[{'msg_id':1,'from_uid':2,'to_uid':1,'msg_time':'06-01','is_read':1,'content_tpl':'{%} 关注了你','content_params':[{'text':'老李','color':'3A7BFF'}]},"
            + "{'msg_id':2,'from_uid':2,'to_uid':1,'msg_time':'06-03','content_tpl':'{%} 转发了{%}','content_params':[{'text':'老李','color':'3A7BFF'},{'text':'主队不败','color':'FF4C44'}]}]";

    @After
    public void close() {
        TestApp.closeAll();
    }

    /** The Me tab's mark of unread messages. */
    private View meUnread;

    private MyMessageActivity open() {
        MeFragmentTest.server(DATA);
        MeFragmentTest.login(true);
        View tab = MeFragmentTest.meTab().getView();
        meUnread = tab.findViewById(R.id.iv_unread);
        // Waiting for the Me tab's mark first means its unread counts have loaded before the
        // centre is opened.
        waitFor(() -> meUnread.getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.ll_msg).performClick();
        return TestApp.next(MyMessageActivity.class);
    }

    /** The rows of a category's list, by the tag the centre gives it. */
    private static RecyclerView rows(MyMessageActivity centre, String tag) {
        // Only the letter fragment keeps its list under rv_body; the other categories use
        // rv_content.
        return centre.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(
                "letter".equals(tag) ? R.id.rv_body : R.id.rv_content);
    }

    @Test
    public void theTabsListRepliesLikesAndLettersWithTheirUnreadCountsAndALetterOpensTheSendersLetters() {
        MyMessageActivity centre = open();
        View screen = centre.getWindow().getDecorView();
        RecyclerView menu = centre.findViewById(R.id.rv_menu);
        // likes and letters not yet seen; the comments are shown at once
        waitFor(() -> texts(screen).contains("下半场有进球") && texts(menu).containsAll(Arrays.asList("赞过我的", "2", "我的私信", "1")));
        // Higher ids come first: read message 2 on a deleted post, then unread reply 1 with its
        // quoted comment. So the first row's unread dot is hidden and the second's is shown.
        assertEquals(Arrays.asList("老李", "分析到位", "动态已被删除", "老李", "06-03", "回复：防守太差", "小王", "下半场有进球"),
                texts(rows(centre, "comment")));
        assertEquals(View.GONE, rows(centre, "comment").getChildAt(0).findViewById(R.id.view_unread).getVisibility());
        assertEquals(View.VISIBLE, rows(centre, "comment").getChildAt(1).findViewById(R.id.view_unread).getVisibility());

        // Menu position 1 is the likes category and position 2 the letters; each click switches
        // the shown fragment.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> texts(rows(centre, "like")).contains("赞了你的评论"));
        // Like 4 targets a deleted comment, so it ends with the deleted note and no quoted name or
        // text.
        assertEquals(Arrays.asList("阿强", "赞了你的评论", "评论已被删除", "老李", "赞了你的动态", "小王", "主队不败"), texts(rows(centre, "like")));
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> texts(screen).contains("老李 转发了主队不败"));
        // One row stands for sender 2, with the unread count 1 and the latest letter, whose
        // template has each {%} filled with a parameter's text.
        assertEquals(Arrays.asList("1", "老李", "老李 转发了主队不败"), texts(rows(centre, "letter")));

        rows(centre, "letter").getChildAt(0).performClick();
        // everything listed has been seen: the counts are asked again and are gone
        waitFor(() -> !texts(menu).contains("2") && !texts(menu).contains("1"));
        MessageDetailActivity detail = TestApp.next(MessageDetailActivity.class);
        View letters = detail.getWindow().getDecorView();
        waitFor(() -> texts(letters).contains("老李 转发了主队不败"));
        // The sender's page lists both letters oldest first, each under its time, and is requested
        // with user_id 2.
        assertEquals(Arrays.asList("老李", "06-01", "老李 关注了你", "06-03", "老李 转发了主队不败"), texts(letters).subList(0, 5));
        assertEquals("2", BackendServer.shared().lastRequest("/api/post_msg_with_user").param("user_id"));
    }

    @Test
    public void allReadClearsTheCountsTheListsMarksAndTheMeTabsMark() {
        MyMessageActivity centre = open();
        View screen = centre.getWindow().getDecorView();
        RecyclerView menu = centre.findViewById(R.id.rv_menu);
        waitFor(() -> texts(screen).contains("下半场有进球") && texts(menu).contains("2"));

        centre.findViewById(R.id.right_tip).performClick();
        waitFor(() -> !texts(menu).contains("2") && !texts(menu).contains("1"));
        // The single set_read request is sent with type 0 and clears the counts of every category.
        assertEquals("0", BackendServer.shared().lastRequest("/api/set_read").param("type"));
        assertEquals(View.GONE, rows(centre, "comment").getChildAt(1).findViewById(R.id.view_unread).getVisibility());
        // the Me tab asks again too: nothing is unread any more
        waitFor(() -> meUnread.getVisibility() == View.GONE);
    }

    @Test
    public void aCommentOpensItsRepliesAndReloadsTheCountsAndADeletedPostOnlySaysSo() {
        MyMessageActivity centre = open();
        View screen = centre.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("下半场有进球"));

        // Message 2's post is deleted, so the click shows a dialog and starts no screen, which a
        // null nextIntent confirms.
        rows(centre, "comment").getChildAt(0).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("动态已被删除，无法查看"));
        assertNull(TestApp.nextIntent());

        rows(centre, "comment").getChildAt(1).performClick();
        Intent replies = TestApp.nextIntent();
        assertEquals(CommentDetailsActivity.class.getName(), replies.getComponent().getClassName());
        // POST_ID is the target's pc_id 101, and COMMENT_ID is 12, the value the seed gives both
        // pc_pc_id and from_cid.
        assertEquals(101, replies.getIntExtra(CommentDetailsActivity.POST_ID, 0));
        assertEquals(12, replies.getIntExtra(CommentDetailsActivity.COMMENT_ID, 0));
        TestApp.idle();
        assertEquals(View.GONE, rows(centre, "comment").getChildAt(1).findViewById(R.id.view_unread).getVisibility());
        RecyclerView menu = centre.findViewById(R.id.rv_menu);
        // The comments entry now has no count, while likes keep 2 and letters 1, since only the
        // opened reply was read.
        waitFor(() -> texts(menu).equals(Arrays.asList("评论", "评论和回复我的", "赞", "赞过我的", "2", "私信", "我的私信", "1")));
    }
}
