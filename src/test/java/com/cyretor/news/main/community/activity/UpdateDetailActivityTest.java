/*
 * Checks the post detail screen, and through server() provides the community data that the other
 * community-screen tests also use. open() starts the screen the way ActivityUtil does and returns
 * only after the author's name has loaded, so each test acts on a loaded post. The tests cover the
 * post with its comments and a new comment, liking once and taking it back, the login screen
 * opening in place of liking or commenting without a token, and a comment's replies screen, where
 * a reply to a reply names whom it answers.
 */
package com.cyretor.news.main.community.activity;

import static com.cyretor.news.TestApp.text;
import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.util.ActivityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The post detail as ActivityUtil opens it: the post with its comments, commenting, liking, and a comment's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDetailActivityTest {

    /** Users 1 (token t1) and 2, two posts of user 2, a comment of user 1 on post 1 with one reply; plus tables. */
    public static BackendServer server(String tables) {
        // The JSON is written with single quotes and turned into double quotes by replace, so
        // tables must also use single quotes, start with a comma, and no text may hold an
        // apostrophe; comment 2 has root_id 1, which makes it the reply under comment 1.
        return TestApp.server(("{'user_users':[{'user_id':1,'nickname':'小王','token':'t1'},{'user_id':2,'nickname':'老李'}],"
                + "'bbs_users':[{'user_id':2,'active_days':5,'info':'篮球迷'}],"
                + "'bbs_posts':[{'post_id':1,'user_id':2,'content':'今晚看湖人'},{'post_id':2,'user_id':2,'content':'周末踢球'}],"
                + "'bbs_comments':[{'pc_id':1,'post_id':1,'user_id':1,'root_id':0,'content':'算我一个'},"
                + "{'pc_id':2,'post_id':1,'user_id':2,'root_id':1,'content':'好的'}]" + tables + "}").replace('\'', '"'));
    }

    /** Opens the post as the app does, and waits for its author. */
    static UpdateDetailActivity open(int postId) {
        ActivityUtil.gotoUpdateDetailActivity(RuntimeEnvironment.getApplication(), postId, 2, 0);
        UpdateDetailActivity detail = TestApp.next(UpdateDetailActivity.class);
        // A non-empty author name shows the post's detail answer has arrived.
        waitFor(() -> detail.tvName.getText().length() > 0);
        return detail;
    }

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void aPostOpensWithItsCommentsAndANewCommentAppears() {
        BackendServer server = server("");
        UserHelper.getInstance().refreshToken("t1");
        UpdateDetailActivity detail = open(1);
        assertTrue(texts(detail.layoutContentDetail).contains("今晚看湖人"));
        assertEquals("老李", detail.tvName.getText().toString());
        waitFor(() -> text(detail.recyclerUpdateDetail).contains("算我一个"));
        // The comment row shows commenter, text, and the reply count 1 that comes from comment 2.
        assertEquals("小王 | 算我一个 | 1条回复", text(detail.recyclerUpdateDetail));

        detail.editCommentContent.setText("我也来");
        detail.btnSend.performClick();
        waitFor(() -> texts(detail.recyclerUpdateDetail).contains("我也来"));
        // The new comment is listed first, so the first text is its commenter 小王.
        assertEquals("小王", texts(detail.recyclerUpdateDetail).get(0));
        // A comment on the post itself is sent with pc_id 0; a reply sends the id of the comment
        // it answers.
        assertEquals("0", server.lastRequest("/api/post_comment").param("pc_id"));
        assertEquals("", detail.editCommentContent.getText().toString());
    }

    @Test
    public void likingCountsOnceAndATapAgainTakesItBack() {
        // User 2 has already liked post 1, so the count starts at 1.
        BackendServer server = server(",'bbs_zans':[{'user_id':2,'post_id':1}]");
        UserHelper.getInstance().refreshToken("t1");
        UpdateDetailActivity detail = open(1);
        waitFor(() -> "1".equals(detail.txtLikenum.getText().toString()));

        // The check mark and the count change at once, before the server answers.
        detail.layoutLike.performClick();
        assertTrue(detail.cbLike.isChecked());
        assertEquals("2", detail.txtLikenum.getText().toString());
        waitFor(() -> server.lastRequest("/api/post_zan") != null);
        // liked twice by the same user, it still counts once
        UpdateDetailActivity again = open(1);
        waitFor(() -> again.cbLike.isChecked());
        assertEquals("2", again.txtLikenum.getText().toString());

        TestApp.advance(1000);
        again.layoutLike.performClick();
        // Taking the like back lowers the count to 1 at once, and the request is then sent with
        // status 0.
        assertEquals("1", again.txtLikenum.getText().toString());
        waitFor(() -> "0".equals(server.lastRequest("/api/post_zan").param("status")));
    }

    @Test
    public void withoutLoginLikingAndCommentingOpenTheLoginScreenAndSendNothing() {
        BackendServer server = server("");
        // Without a token, every action that needs a user is expected to go to the login screen.
        UserHelper.getInstance().refreshToken(null);
        UpdateDetailActivity detail = open(1);
        // Waiting for the like count makes sure the screen has loaded before the taps.
        waitFor(() -> detail.txtLikenum.getText().length() > 0);

        detail.layoutLike.performClick();
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        TestApp.advance(1000);
        detail.editCommentContent.setText("我也来");
        detail.btnSend.performClick();
        assertEquals(LoginActivityI.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        // Queued work runs first, so any like or comment request would already have reached the
        // server.
        TestApp.idle();
        assertNull(server.lastRequest("/api/post_zan"));
        assertNull(server.lastRequest("/api/post_comment"));
    }

    @Test
    public void aCommentsRepliesOpenAndAReplyAppearsUnderIt() {
        BackendServer server = server("");
        UserHelper.getInstance().refreshToken("t1");
        UpdateDetailActivity detail = open(1);
        RecyclerView comments = detail.recyclerUpdateDetail;
        waitFor(() -> text(comments).contains("算我一个"));
        // Tapping the first comment opens its replies screen.
        comments.findViewHolderForAdapterPosition(0).itemView.performClick();

        OneCommentAndAllReplyActivity replies = TestApp.next(OneCommentAndAllReplyActivity.class);
        View page = replies.findViewById(R.id.fl_container);
        // the comment and its replies come in answers of their own
        waitFor(() -> texts(page).containsAll(java.util.Arrays.asList("好的", "小王", "算我一个", "老李")));

        RecyclerView list = page.findViewById(R.id.rv_reply);
        // Tapping 老李's reply 好的 makes it the target of the next reply.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((android.widget.EditText) page.findViewById(R.id.edit_reply)).setText("几点开始？");
        page.findViewById(R.id.btn_send).performClick();
        // a reply to the reply of 老李 goes under the same comment and names whom it answers
        waitFor(() -> texts(list).contains("回复 老李：几点开始？"));
        // The reply is sent with pc_id 2, the id of 老李's reply.
        assertEquals("2", server.lastRequest("/api/post_comment").param("pc_id"));
    }
}
