package com.cyretor.news.match.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyretor.news.TestApp;
import com.cyretor.news.util.ActivityUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import java.util.function.Predicate;

import backend.BackendServer;

/** The match detail tests' shared start: the stand-in holding one match (id 101, room 9) and the test's tables. */
public final class DetailFixture {

    private DetailFixture() {
    }

    /** detail_tabs from "ident:name" pairs, match 101 (its match_info and top-level fields given), then more tables. */
    public static BackendServer server(String[] tabs, String matchInfo, String matchFields, String tables) {
        StringBuilder json = new StringBuilder("{\"detail_tabs\":[");
        for (int i = 0; i < tabs.length; i++) {
            String[] t = tabs[i].split(":");
            json.append(i == 0 ? "" : ",").append("{\"match_type\":\"football\",\"menu_ident\":\"").append(t[0])
                    .append("\",\"menu_name\":\"").append(t[1]).append("\"}");
        }
        json.append("],\"detail_matches\":[{\"match_id\":101,\"room_id\":9").append(matchFields)
                .append(",\"match_info\":{\"match_id\":101,\"home_team_id\":1,\"away_team_id\":2,")
                .append("\"home_team_name\":\"红队\",\"away_team_name\":\"蓝队\"").append(matchInfo).append("}}]")
                .append(tables).append("}");
        return TestApp.server(json.toString());
    }

    /** Opens match 101 as a list row does (through ActivityUtil) and waits for the first load. */
    public static ActivityController<MatchDetailActivity> start() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.gotoMatchDetailActivity(list, "101");
        Intent intent = TestApp.nextIntent();
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MatchDetailActivity> screen = TestApp.controller(MatchDetailActivity.class, intent);
        TestApp.waitFor(() -> screen.get().mEntity != null);
        return screen;
    }

    public static MatchDetailActivity open() {
        return start().get();
    }

    /** Closes the screens a test opened, so that their timed refreshes stop (call it after each test). */
    public static void close() {
        TestApp.closeAll();
    }

    /** Shows the tab of the ident and waits until its page shows the text. */
    public static View tab(MatchDetailActivity detail, String ident, String text) {
        int i = java.util.Arrays.asList(detail.mTitleTags).indexOf(ident);
        detail.vpContent.setCurrentItem(i);
        TestApp.waitFor(() -> TestApp.text(detail.mHomeSparse.get(i).getView()).contains(text));
        return detail.mHomeSparse.get(i).getView();
    }

    /** The first view under root that the test accepts, or null. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
