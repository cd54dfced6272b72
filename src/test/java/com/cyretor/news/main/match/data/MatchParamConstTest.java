/*
 * Tests the MatchParamConst singleton, which MatchTab.reset puts back to its first-start values
 * before and after each test, so no value leaks between tests. Meanwhile the test object is
 * registered on the default EventBus. Its two subscribers log "reload" for each
 * NewMatchRefreshEvent and "ball" for each BallTypeSwitchEvent, so the log keeps the order of the
 * posts. One test builds a second instance through the no-argument constructor, made accessible by
 * reflection, to see what survives; the other makes changes and checks the log.
 */
package com.cyretor.news.main.match.data;

import static org.junit.Assert.assertEquals;

import com.cyretor.news.TestApp;
import com.cyretor.news.event.BallTypeSwitchEvent;
import com.cyretor.news.event.NewMatchRefreshEvent;
import com.cyretor.news.main.match.MatchTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** The match list parameters: which survive a restart, and which changes ask the lists to reload. */
@RunWith(RobolectricTestRunner.class)
public class MatchParamConstTest {

    /**
     * Filled by the subscribers in the order the events arrive.
     */
    private final List<String> events = new ArrayList<>();
    private final MatchParamConst params = MatchParamConst.getInstance();

    @Subscribe
    public void on(NewMatchRefreshEvent event) {
        events.add("reload");
    }

    @Subscribe
    public void on(BallTypeSwitchEvent event) {
        events.add("ball");
    }

    @Before
    public void setUp() {
        MatchTab.reset("");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        MatchTab.reset("");
    }

    @Test
    public void filtersCardsAndPlansSurviveARestartButLotteryAndOddsTypeDoNot() throws Exception {
        params.setCompetition_ids("1,2");
        params.setBBCompetition_ids("11");
        params.setShowRedYellowCardAndNotify(false, true);
        params.setHasScheme(true);
        params.setLottery_type("bd");
        params.setBallIndexType(MatchParamConst.BallIndexTypeConst.EU_TYPE);

        // A fresh instance acts as a restart: competitions "1,2" and "11", the cards (false, true)
        // and the scheme flag are read back, while the lottery type comes back empty and the index
        // type comes back as asia.
        Constructor<MatchParamConst> start = MatchParamConst.class.getDeclaredConstructor();
        start.setAccessible(true);
        MatchParamConst p = start.newInstance();
        // The two spaces come from the empty lottery type between "true" and "asia".
        assertEquals("1,2 11 false true true  asia true", p.getCompetition_ids() + " " + p.getBBCompetition_ids() + " "
                + p.isShowRedCard() + " " + p.isShowYellowCard() + " " + p.isHasScheme() + " " + p.getLottery_type()
                + " " + p.getBallIndexType() + " " + p.isFootballType());
    }

    @Test
    public void onlyRealChangesAskForAReload() {
        // These four calls set the values reset already set, so they post nothing.
        params.setCompetition_ids("");
        params.setHasScheme(false);
        params.setLottery_type("");
        params.setShowRedYellowCardAndNotify(true, true);
        // Four real changes follow, one reload each: "1", "1,2", the red card turned off, and the
        // lottery type jczq.
        params.setCompetition_ids("1");
        params.setCompetition_ids("1,2");
        params.setShowRedYellowCardAndNotify(false, true);
        params.setLottery_type("jczq");
        // a ball switch rebuilds the pages instead
        params.setBallType(MatchParamConst.BallTypeConst.BB_TYPE);
        // Lets the posted events be delivered before the log is read.
        TestApp.idle();
        assertEquals("[reload, reload, reload, reload, ball]", events.toString());
    }
}
