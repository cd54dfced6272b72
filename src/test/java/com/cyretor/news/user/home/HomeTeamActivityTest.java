/*
 * Tests the home-team chooser over FollowActivityTest's seed, with FOLLOWS adding follows so user
 * 1 picks between 红队 and 蓝队. One test opens it from the Me tab's second row, saves a choice, and
 * reopens the screen to find that choice marked. The other opens it with the register extra and
 * checks the button label. It then checks that an empty choice is refused without a request and
 * that skip moves on to MainActivity. close shuts all activities after each test.
 */
package com.cyretor.news.user.home;

import static com.cyretor.news.TestApp.text;
import static com.cyretor.news.TestApp.waitFor;
import static com.cyretor.news.team.TeamDetailActivityTest.named;
import static com.cyretor.news.team.TeamDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.me.MeFragmentTest;
import com.cyretor.news.user.follow.FollowActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Choosing the home team among the followed teams, from the Me tab and as a step of registering. */
@RunWith(RobolectricTestRunner.class)
public class HomeTeamActivityTest {

    /**
     * Leads with a comma because FollowActivityTest.server appends it inside its table list; user
     * 1 follows teams 1 and 2, both with reminders on.
     */
    private static final String FOLLOWS = ",'team_follows':[{'user_id':1,'team_id':1,'is_push':1},{'user_id':1,'team_id':2,'is_push':1}]";

    @After
    public void close() {
        TestApp.closeAll();
    }

    private static HomeTeamActivity shows(HomeTeamActivity home, String text) {
        waitFor(() -> home.mRecyclerView != null && text.equals(text(home.mRecyclerView)));
        return home;
    }

    @Test
    public void theChosenHomeTeamIsKeptByTheServerAndChosenWhenTheScreenOpensAgain() {
        BackendServer server = FollowActivityTest.server(FOLLOWS);
        FollowActivityTest.openFromMeTab(1);
        HomeTeamActivity home = shows(TestApp.next(HomeTeamActivity.class), "红队 | 蓝队");
        // Opened from the Me tab the button reads 保存; in register mode it reads 完成, as the second
        // test checks.
        assertEquals("保存", text(home.mNext));

        tap(home.mRecyclerView, "蓝队");
        home.mNext.performClick();
        waitFor(home::isFinishing);
        // Team id 2 is 蓝队 in the seed, so the request carries the tapped row's team and not its
        // position.
        assertEquals("2", server.lastRequest("/api/home_set").param("team_id"));
        // the user as the server now tells it carries the home team
        waitFor(() -> UserHelper.getInstance().getUserEntity().home_team != null);
        assertEquals("蓝队", UserHelper.getInstance().getUserEntity().home_team.name_zh);

        HomeTeamActivity again = shows(TestApp.start(HomeTeamActivity.class), "红队 | 蓝队");
        // Only the stored home team shows the select mark; 红队's stays GONE, so the screen reads
        // the saved choice when it opens.
        assertEquals(View.VISIBLE, ((View) named(again.mRecyclerView, "蓝队").getParent()).findViewById(R.id.follow_team_select).getVisibility());
        assertEquals(View.GONE, ((View) named(again.mRecyclerView, "红队").getParent()).findViewById(R.id.follow_team_select).getVisibility());
    }

    @Test
    public void whileRegisteringNothingChosenIsRefusedAndSkipGoesOnToTheMainScreen() {
        BackendServer server = FollowActivityTest.server(FOLLOWS);
        MeFragmentTest.login(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeTeamActivity.class)
                .putExtra(HomeTeamActivity.EXTAR_FOME_REGISTER, true);
        HomeTeamActivity home = shows(TestApp.start(HomeTeamActivity.class, intent), "红队 | 蓝队");
        assertEquals("完成", text(home.mNext));

        home.mNext.performClick();
        // With nothing chosen, the toast comes up and no home_set request goes out at all, so the
        // refusal happens on the device.
        assertEquals("请选择你的主队", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/api/home_set"));

        // right_tip_layout is the skip control in register mode; it opens MainActivity and
        // finishes this screen.
        home.findViewById(R.id.right_tip_layout).performClick();
        TestApp.next(MainActivity.class);
        assertEquals(true, home.isFinishing());
    }
}
