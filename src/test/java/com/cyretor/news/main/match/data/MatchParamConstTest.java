package com.cyretor.news.main.match.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private final List<Object> events = new ArrayList<>();
    private final MatchParamConst params = MatchParamConst.getInstance();

    @Subscribe
    public void on(NewMatchRefreshEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(BallTypeSwitchEvent event) {
        events.add(event);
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

        Constructor<MatchParamConst> start = MatchParamConst.class.getDeclaredConstructor();
        start.setAccessible(true);
        MatchParamConst restarted = start.newInstance();
        assertEquals("1,2 11 false true true", restarted.getCompetition_ids() + " " + restarted.getBBCompetition_ids()
                + " " + restarted.isShowRedCard() + " " + restarted.isShowYellowCard() + " " + restarted.isHasScheme());
        assertEquals("", restarted.getLottery_type());
        assertEquals(MatchParamConst.BallIndexTypeConst.ASIA_TYPE, restarted.getBallIndexType());
        assertTrue(restarted.isFootballType());
    }

    @Test
    public void onlyRealChangesAskForAReload() {
        params.setCompetition_ids("");
        params.setHasScheme(false);
        params.setLottery_type("");
        params.setShowRedYellowCardAndNotify(true, true);
        TestApp.idle();
        assertEquals(0, events.size());

        params.setCompetition_ids("1");
        params.setCompetition_ids("1,2");
        params.setShowRedYellowCardAndNotify(false, true);
        params.setLottery_type("jczq");
        TestApp.idle();
        assertEquals(4, events.size());
        assertTrue(events.get(3) instanceof NewMatchRefreshEvent);

        // a ball switch rebuilds the pages instead
        params.setBallType(MatchParamConst.BallTypeConst.BB_TYPE);
        TestApp.idle();
        assertTrue(events.get(4) instanceof BallTypeSwitchEvent);
        assertEquals(5, events.size());
    }
}
