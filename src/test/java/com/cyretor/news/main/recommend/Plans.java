package com.cyretor.news.main.recommend;

import static com.cyretor.news.TestApp.*;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What the plans tests share: their data, the plans tab of a started app, and the list shown on screen. */
public final class Plans {
    /**
     * The ball list (match helper's table), user 1 of token t1 with no coins, experts 1..3, football plans 101 (38
     * coins), 102 (58), 103 (free), 104 (settled, red), basketball 201.
     */
    static final String DATA = """
            {"match_ball": [{"ball_type": "football", "ball_name": "足球"}, {"ball_type": "basketball", "ball_name": "篮球"}],
             "user_users": [{"user_id": 1, "token": "t1", "nickname": "球迷", "coin": 0}],
             "plan_users": [
             {"user_id": 1, "nickname": "老K", "fans": 10, "info": "英超专家", "tags": [{"type": 14, "text": "5连红"}],
              "gain": 120, "hit": 70, "combo": 5, "begood_matchevent": ["英超"]},
             {"user_id": 2, "nickname": "篮板王", "fans": 4, "gain": 80, "hit": 90, "combo": 2},
             {"user_id": 3, "nickname": "冷门", "fans": 1, "gain": 150, "hit": 50, "combo": 8}],
             "plan_goods": [
             %s,
             %s,
             %s,
             %s,
             %s],
             "plan_recharge": [{"recharge_code": "C6", "price": "6", "red_money": "6"},
              {"recharge_code": "C30", "price": "30", "red_money": "33", "pre_remark": "送3金币"}]}
            """.formatted(
            plan(101, 1, 1, "曼联主胜", 0, 38, 0, "2024-05-19"),
            plan(102, 3, 1, "国米不败", 0, 58, 0, "2024-05-18"),
            plan(103, 1, 1, "皇马让胜", 1, 0, 0, "2024-05-17"),
            plan(104, 1, 1, "阿森纳稳胜", 0, 28, 9, "2024-05-10"),
            plan(201, 2, 2, "湖人让分胜", 0, 48, 0, "2024-05-20"));

    /** The view type of the placeholder row that the lists show while they hold no data. */
    private static final int EMPTY_ROW = 3;

    private Plans() {
    }

    public static String plan(int id, int user, int sport, String title, int free, int price, int status, String day) {
        return ("{\"plan_goods_id\": %d, \"user_id\": %d, \"sport_id\": %d, \"plan_title\": \"%s\", \"is_free\": %d,"
                + " \"price\": %d, \"status\": %d, \"status_text\": \"%s\", \"published_at\": \"%s 10:00\","
                + " \"match_id\": %d, \"match_event\": \"联赛\", \"match_title\": \"主队 VS 客队\", \"match_time\": \"05-20\","
                + " \"odds\": [{\"home\": {\"name\": \"胜\", \"number\": \"1.85\"}, \"away\": {\"name\": \"负\", \"number\": \"4.10\"}}],"
                + " \"pick\": \"home\", \"content\": \"%s的分析\"}")
                .formatted(id, user, sport, title, free, price, status, status == 9 ? "红" : "", day, 5000 + id, title);
    }

    /** The app started on its plans tab, logged in with the token (none when empty). */
    static MainActivity plansTab(BackendServer server, String token) {
        UserHelper.getInstance().refreshToken(token);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_tab_plans).performClick();
        idle();
        return main;
    }

    static BackendServer server() {
        return server(0);
    }

    /** The data with the coins that user 1 has, as only a test's own data gives them. */
    static BackendServer server(int coins) {
        return com.cyretor.news.TestApp.server(DATA.replace("\"coin\": 0", "\"coin\": " + coins));
    }

    /** The list (rv_content) that is on screen under root, once it shows at least the given rows of data. */
    static RecyclerView shownList(View root, int rows) {
        RecyclerView[] found = new RecyclerView[1];
        try {
            waitFor(() -> (found[0] = find(root)) != null && found[0].getChildCount() >= rows
                    && found[0].getChildViewHolder(found[0].getChildAt(0)).getItemViewType() != EMPTY_ROW);
        } catch (AssertionError e) {
            throw new AssertionError("no list of " + rows + " rows in " + text(root), e);
        }
        return found[0];
    }

    private static RecyclerView find(View view) {
        if (view.getId() == R.id.rv_content && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts of each row of the list. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    /** Clicks the shown text, or the first clickable view holding it, as a finger would. */
    public static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + text(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(view.getRootView());
    }

    /** Lets the scrolls that a click started run to their end, as the next frames would draw them. */
    static void settle(View root) {
        advance(1000);
        for (int i = 0; i < 2; i++) {
            computeScroll(root);
        }
        idle();
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The window of a dialog on screen once one shows the text. */
    public static View dialogWith(String text) {
        View[] window = new View[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(text)) {
                    window[0] = dialog.getWindow().getDecorView();
                }
            }
            return window[0] != null;
        });
        return window[0];
    }

    static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
