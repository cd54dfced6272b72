/*
 * Opens expert 1's page from the head image of a gain tab row and checks the page's header,
 * figures, open plans and settled plans.
 */
package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;
import static com.cyretor.news.main.recommend.Plans.*;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.main.recommend.activity.SpecialistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An expert's page, opened from a plan row, shows the expert's header, figures, open plans and history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SpecialistTest {

    @Test
    public void expertPageShowsHeaderOpenPlansAndHistory() {
        RecyclerView all = shownList(plansTab(server(), "").getWindow().getDecorView(), 3);
        // Row 1 is plan 101, which expert 1 wrote.
        all.getChildAt(1).findViewById(R.id.civ_head).performClick();

        SpecialistActivity page = next(SpecialistActivity.class);
        View root = page.getWindow().getDecorView();
        waitFor(() -> text(root).contains("阿森纳稳胜"));
        String shown = text(root);
        assertTrue(shown, shown.contains("老K | 10粉丝 | 关注 | 英超专家"));
        assertTrue(shown, shown.contains("120% | 盈利率 | 70% | 命中率 | 5连红 | 最高连红 | 擅长赛事 | 英超"));
        // Expert 1 has two open plans, 101 and 103; the settled plan 104 shows with its result.
        assertTrue(shown, shown.contains("最新方案 | (2) | 曼联主胜"));
        assertTrue(shown, shown.contains("阿森纳稳胜 | 红"));
    }
}
