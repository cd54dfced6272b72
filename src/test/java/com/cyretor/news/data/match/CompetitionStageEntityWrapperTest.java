/*
 * Checks the wrapper that picks a stage and round from a parsed CompetitionStageEntity and steps
 * through them with the prev and next arrows or with a two-position picker. Each test builds the
 * wrapper from the same JSON, which has a first group of three rounds and a second group of one,
 * plus a chosen current stage. It then reads the listener's log in calls to see which selections
 * were announced and whether the user caused them.
 */
package com.cyretor.news.data.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyretor.news.net.entity.CompetitionStageEntity;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The stage and round stepping that the schedule's arrows and picker rest on. */
public class CompetitionStageEntityWrapperTest {

    /**
     * One "group round byUser" entry per announced selection; JUnit makes a new test object for
     * each method, so the log starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private CompetitionStageEntityWrapper wrapper(String curStage) {
        // curStage is spliced in as the last member of the object, so it must be empty or begin
        // with a comma; Gson's fromJson(String) reads leniently, which accepts the unquoted names
        // and single quotes.
        CompetitionStageEntity entity = new Gson().fromJson("{list:[{name:'联赛',stages:[{stage_id:1,round_id:1,name:'R1'},"
                + "{stage_id:1,round_id:2,name:'R2'},{stage_id:1,round_id:3,name:'R3'}]},{name:'附加赛',stages:[{stage_id:2,round_id:1,name:'F'}]}]"
                + curStage + "}", CompetitionStageEntity.class);
        // Building the wrapper already announces the current round, with byUser false, as the
        // first test's log shows.
        return new CompetitionStageEntityWrapper(entity, (name, stage, byUser) -> calls.add(name + " " + stage.getName() + " " + byUser));
    }

    @Test
    public void theCurrentRoundIsSelectedAndTheArrowsStepWithinItsStage() {
        // Stage 1 round 3 is the last of the three rounds of the first group.
        CompetitionStageEntityWrapper w = wrapper(",cur_stage:{stage_id:1,round_id:3}");
        assertEquals("[联赛 R3 false]", calls.toString());
        assertTrue(w.isLastRound());
        // At the last round next announces nothing, so the log keeps its single entry.
        w.switchToNext();
        assertEquals(1, calls.size());

        w.switchToPrev();
        w.switchToPrev();
        assertEquals("[联赛 R3 false, 联赛 R2 true, 联赛 R1 true]", calls.toString());
        assertTrue(w.isFirstRound());
        // At R1, the first round, prev is ignored and the log stays at three entries.
        w.switchToPrev();
        assertEquals(3, calls.size());
    }

    @Test
    public void thePickerSelectsAnyStageAndIgnoresPositionsOutOfRange() {
        // Stage 2 is the second group (index 1), and its only round F is both its first and its
        // last.
        CompetitionStageEntityWrapper w = wrapper(",cur_stage:{stage_id:2,round_id:1}");
        assertEquals(1, w.getCurSelected1());
        assertTrue(w.isFirstRound() && w.isLastRound());

        // Group 0 has rounds 0 to 2 and there is no group 2, so both picks are ignored: F stays
        // selected and nothing is logged.
        w.setCurSelectedPosition(0, 3, true);
        w.setCurSelectedPosition(2, 0, true);
        assertEquals("F", w.getCurSelectedStagesBean().getName());
        w.setCurSelectedPosition(0, 1, true);
        assertEquals("[附加赛 F false, 联赛 R2 true]", calls.toString());
        // R2 sits between R1 and R3, so it is neither the first nor the last round.
        assertFalse(w.isFirstRound() || w.isLastRound());
    }

    @Test
    public void withoutACurrentStageNothingIsSelected() {
        // Without cur_stage there is no selection and no announcement, although the list data is
        // there.
        CompetitionStageEntityWrapper w = wrapper("");
        assertNull(w.getCurSelectedStagesBean());
        assertTrue(calls.isEmpty() && w.existListData());
        assertFalse(new CompetitionStageEntityWrapper(null).existListData());
    }
}
