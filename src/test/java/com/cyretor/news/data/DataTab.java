package com.cyretor.news.data;

import static com.cyretor.news.TestApp.waitFor;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.event.SeasonEvent;
import com.cyretor.news.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.king.common.event.RxBus;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import backend.BackendServer;

/**
 * What the data tab's tests share: a season menu of two competitions, opening the tab from the main screen, and
 * choosing a competition, a sub-tab or a season as a user does.
 */
public final class DataTab {

    /** 英超 (82, a league; seasons 9001 "2019-2020", current, and 9000 "2018-2019") and 欧冠 (46, groups; 9101). */
    static final String MENU = "data_menu:[{area_name:'热门',competition_id:82},{area_name:'热门',competition_id:46},"
            + "{area_name:'英格兰',competition_id:82}],"
            + "data_competitions:[{competition_id:82,short_name_zh:'英超',name_zh:'英格兰超级联赛',type:1,curr_season_id:9001},"
            + "{competition_id:46,short_name_zh:'欧冠',name_zh:'欧洲冠军联赛',type:2,curr_season_id:9101}],"
            + "data_seasons:[{season_id:9001,competition_id:82,season:'2019-2020'},"
            + "{season_id:9000,competition_id:82,season:'2018-2019'},{season_id:9101,competition_id:46,season:'2019-2020'}]";

    private DataTab() {
    }

    /** The stand-in with the menu and the given tables (lenient JSON members). */
    public static BackendServer server(String tables) {
        return TestApp.server("{" + MENU + (tables.isEmpty() ? "" : "," + tables) + "}");
    }

    /** Starts the main screen, taps its data tab and waits for the first competition's header. */
    public static MainActivity open() {
        // Season listeners of the pages of earlier tests would reload too.
        RxBus.getDefault().unregister(SeasonEvent.class);
        MainActivity a = TestApp.start(MainActivity.class);
        a.findViewById(R.id.tv_tab_data).performClick();
        waitFor(() -> page(a) != null && page(a).tvMatchNameZh.length() > 0);
        return a;
    }

    /** The competition page on show. */
    public static DataContentFragment page(MainActivity a) {
        Fragment data = a.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        if (data == null || data.getView() == null) {
            return null;
        }
        for (Fragment f : data.getChildFragmentManager().getFragments()) {
            if (f instanceof DataContentFragment && f.isMenuVisible() && f.getView() != null) {
                return (DataContentFragment) f;
            }
        }
        return null;
    }

    /** Taps the competition tab i and waits for its header. */
    public static DataContentFragment competition(MainActivity a, int i, String name) {
        View data = a.getSupportFragmentManager().findFragmentByTag("main_tab_1").getView();
        ((TabLayout) data.findViewById(R.id.tl_tab)).getTabAt(i).select();
        waitFor(() -> page(a) != null && name.contentEquals(page(a).tvMatchNameZh.getText()));
        return page(a);
    }

    /** Taps sub-tab i (积分榜, 球员榜, 球队榜, 赛程) of the page on show; its view once it shows the text. */
    public static View subTab(MainActivity a, int i, String shows) {
        DataContentFragment p = page(a);
        ((ViewGroup) p.mContentSegment.getChildAt(0)).getChildAt(i).performClick();
        waitFor(() -> p.mDataSparse.get(i) != null && TestApp.text(p.mDataSparse.get(i).getView()).contains(shows));
        return p.mDataSparse.get(i).getView();
    }

    /** Opens the season picker of the page on show and confirms the season at index. */
    public static void chooseSeason(MainActivity a, int index) {
        DataContentFragment p = page(a);
        p.mRightTip.performClick();
        p.mOptionsPickerView.setSelectOptions(index);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /** The shown view under root whose text is the given one. */
    public static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public static View find(View root, Class<? extends View> type) {
        return find(root, type::isInstance);
    }

    private static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), wanted);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
