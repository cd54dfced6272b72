/*
 * Drives the schedule sub-tab of the data tab in MainActivity against a local BackendServer that
 * holds one stage with three rounds of one match each. It checks the round shown on opening, the
 * next and previous arrows with their enabled state at either end, and the round_id sent to
 * /api/stage_match. It also checks the picker dialog, whose second wheel chooses a round.
 */
package com.cyretor.news.data.match;

import static com.cyretor.news.TestApp.texts;
import static com.cyretor.news.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.cyretor.news.R;
import com.cyretor.news.data.DataTab;
import com.cyretor.news.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;

/** The schedule, one round at a time, opened on the current round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DataMatchFragmentTest {

    @Test
    public void theScheduleMovesBetweenRounds() {
        // Round 1's match has status 8 and a 4-1 score; rounds 2 and 3 have status 1; each
        // match_time is in Unix seconds.
        BackendServer s = DataTab.server("data_stages:[{season_id:9001,stage_id:301,name:'联赛'}],data_matches:["
                + "{match_id:1,stage_id:301,round_id:1,status_id:8,match_time:1565380800,home_team_name:'H1',away_team_name:'A1',home_scores_0:4,away_scores_0:1},"
                + "{match_id:2,stage_id:301,round_id:2,status_id:1,match_time:1565985600,home_team_name:'H2',away_team_name:'A2'},"
                + "{match_id:3,stage_id:301,round_id:3,status_id:1,match_time:1566590400,home_team_name:'H3',away_team_name:'A3'}]");
        MainActivity a = DataTab.open();
        // Round 2 is the first with a match not yet played.
        View tab = DataTab.subTab(a, 3, "H2");
        // The first eight texts are the header (上一轮, stage and round title, 下一轮) followed by round
        // 2's only match: time, status, home, VS, away.
        assertEquals(Arrays.asList("上一轮", "联赛 第2轮", "下一轮", "08-17 04:00", "未开始", "H2", "VS", "A2"), texts(tab).subList(0, 8));

        // Next from round 2 loads round 3, which is the last, so the next arrow becomes disabled
        // and the request carries round_id 3.
        tab.findViewById(R.id.data_match_next).performClick();
        waitFor(() -> texts(tab).contains("H3"));
        assertFalse(tab.findViewById(R.id.data_match_next).isEnabled());
        assertEquals("3", s.lastRequest("/api/stage_match").param("round_id"));

        // Two clicks on the up arrow step back from 3 to 2 to 1, and each waits for that round's
        // match to show.
        tab.findViewById(R.id.data_match_up).performClick();
        waitFor(() -> texts(tab).contains("H2"));
        tab.findViewById(R.id.data_match_up).performClick();
        waitFor(() -> texts(tab).contains("H1"));
        // Round 1's finished match shows its score as 4-1, and on the first round the up arrow is
        // disabled.
        assertTrue(texts(tab).containsAll(Arrays.asList("联赛 第1轮", "4-1")));
        assertFalse(tab.findViewById(R.id.data_match_up).isEnabled());

        // The stage and round picker: the second wheel holds the rounds of the stage.
        tab.findViewById(R.id.data_match_round).performClick();
        // The picker's NumberPicker is found in the dialog's window, and its parent is taken as
        // the row of wheels, so child 1 is the round wheel.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) DataTab.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)).getParent();
        ((NumberPicker) wheels.getChildAt(1)).setValue(2);
        DataTab.find(wheels.getRootView(), "确定").performClick();
        waitFor(() -> texts(tab).contains("H3"));
    }
}
