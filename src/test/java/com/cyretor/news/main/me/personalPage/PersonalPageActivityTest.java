/*
 * Robolectric test of a user's page, reached from a post's avatar. It first blocks one post and
 * one author through block, which opens each post's detail and picks an entry from its title-bar
 * menu. It then opens post 1 by user 2, clicks the avatar, and checks the header, the posts tab
 * and the liked tab. TestApp.closeAll runs after each test.
 */
package com.cyretor.news.main.me.personalPage;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.main.community.activity.UpdateDetailActivity;
import com.cyretor.news.util.ActivityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A user's page, opened from a post's avatar: the profile, the user's posts and the posts the user liked, without
 * what was blocked from a post's menu (one post, one author).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageActivityTest {

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    /** Opens the post and blocks it (item 0) or its author (item 1) from the menu of its title bar. */
    private static void block(int postId, int item) {
        ActivityUtil.gotoUpdateDetailActivity(RuntimeEnvironment.getApplication(), postId, 0, 0);
        UpdateDetailActivity detail = TestApp.next(UpdateDetailActivity.class);
        // Waits for the author's name so the menu acts on a loaded post.
        waitFor(() -> detail.findViewById(R.id.tv_name) != null && ((android.widget.TextView) detail.findViewById(R.id.tv_name)).length() > 0);
        detail.findViewById(R.id.rl_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ((AlertDialog) menu).getListView().performItemClick(null, item, item);
        // A block closes the post's detail.
        assertTrue(detail.isFinishing());
        // Advances the scheduler clock by 1000 ms so tasks posted with a delay up to then run
        // before the next step.
        TestApp.advance(1000);
    }

    @Test
    public void thePageShowsTheUserAndTheirPostsWithoutTheBlockedOnes() {
        // User 2 wrote posts 1, 30 and 32 and liked 31 and 32. User 9 wrote post 31.
        TestApp.server(("{'user_users':[{'user_id':2,'nickname':'老李'},{'user_id':9,'nickname':'九号'}],"
                + "'bbs_users':[{'user_id':2,'active_days':5,'info':'篮球迷'}],"
                + "'bbs_posts':[{'post_id':1,'user_id':2,'content':'今晚看湖人'},{'post_id':30,'user_id':2,'content':'不想看到这条'},"
                + "{'post_id':31,'user_id':9,'content':'九号的动态'},{'post_id':32,'user_id':2,'content':'周末踢球'}],"
                + "'bbs_zans':[{'user_id':2,'post_id':31},{'user_id':2,'post_id':32}]}").replace('\'', '"'));
        // Post 30 is blocked alone. Author 9 is blocked through post 31, which hides 31 from user
        // 2's liked list.
        block(30, 0);
        block(31, 1);

        // Post 1 is user 2's, so its avatar leads to user 2's page.
        ActivityUtil.gotoUpdateDetailActivity(RuntimeEnvironment.getApplication(), 1, 2, 0);
        UpdateDetailActivity detail = TestApp.next(UpdateDetailActivity.class);
        waitFor(() -> ((android.widget.TextView) detail.findViewById(R.id.tv_name)).length() > 0);
        detail.findViewById(R.id.civ_avatar).performClick();
        PersonalPageActivity page = TestApp.next(PersonalPageActivity.class);

        View header = page.findViewById(R.id.view_header);
        waitFor(() -> texts(header).contains("老李"));
        // The header holds exactly the name, the active days and the info, in that order.
        assertEquals(Arrays.asList("老李", "活跃5天", "篮球迷"), texts(header));
        View posts = page.vpContent.getChildAt(0);
        View liked = page.vpContent.getChildAt(1);
        // Waits for both tabs. The posts tab keeps 1 and 32 but not the blocked 30; the liked tab
        // keeps 32 and drops 31.
        waitFor(() -> texts(posts).contains("今晚看湖人") && texts(liked).contains("周末踢球"));
        assertTrue(texts(posts).contains("周末踢球"));
        assertFalse(texts(posts).contains("不想看到这条"));
        assertFalse(texts(liked).contains("九号的动态"));
        // The tab bar has exactly two titles.
        assertEquals(Arrays.asList("动态", "赞过"), texts(page.tlTab));
    }
}
