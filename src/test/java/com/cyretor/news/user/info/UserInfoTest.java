/*
 * Tests the profile screen over a fake backend holding one user with nickname, sex 2, province and
 * city codes and a birthday. The test stores token t1 and fetches that user, loads the city list,
 * and opens the profile from a bare activity. It checks that the fields show the stored values,
 * then picks a city through the province and city pickers and renames the user. After saving it
 * checks the request parameters and that a reopened profile shows the new city. tap picks a picker
 * row by its exact title.
 */
package com.cyretor.news.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.helper.CityHelper;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.more.city.CityActivityI;
import com.cyretor.news.more.city.ProvinceActivityI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The profile opens on the stored one; its city comes back from the province and city pickers, and saving
 * sends it with the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void theStoredProfileShowsAndTheCityPickedThroughProvinceAndCityIsSavedWithTheRest() {
        BackendServer server = TestApp.server("{\"user_users\":[{\"user_id\":1,\"token\":\"t1\",\"nickname\":\"球迷小王\","
                + "\"sex\":2,\"province_id\":\"110000\",\"city_id\":\"110100\",\"birthday\":\"1990-05-01\"}]}");
        // The stored user is cleared first; refreshToken then sets t1 so getUserInfo fetches user
        // 1, which arrives later and so is waited for.
        UserHelper.getInstance().clearData(null);
        UserHelper.getInstance().refreshToken("t1");
        UserHelper.getInstance().getUserInfo(null);
        TestApp.waitFor(() -> UserHelper.getInstance().getUserEntity() != null);
        // The splash reads the city list at every start.
        CityHelper.getInstance().initCityData();
        // A plain Activity is only the context to start from; the profile itself is fetched with
        // TestApp.next.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.start(me);
        UserInfoActivity screen = TestApp.next(UserInfoActivity.class);
        assertEquals("球迷小王", ((EditText) screen.findViewById(R.id.user_info_nick)).getText().toString());
        // sex 2 in the seed checks the user_info_sex_w button.
        assertTrue(((RadioButton) screen.findViewById(R.id.user_info_sex_w)).isChecked());
        assertTrue(TestApp.text(screen.findViewById(R.id.user_info_city)).contains("北京市"));
        assertTrue(TestApp.text(screen.findViewById(R.id.user_info_day)).contains("1990-05-01"));

        screen.findViewById(R.id.ll_location).performClick();
        ProvinceActivityI provinces = TestApp.next(ProvinceActivityI.class);
        tap(provinces.findViewById(R.id.city_recyclerview), "广东省");
        CityActivityI cities = TestApp.next(CityActivityI.class);
        tap(cities.findViewById(R.id.city_recyclerview), "深圳市");
        // The looper runs so the city chosen in the picker reaches the profile screen before it is
        // read.
        TestApp.idle();
        assertTrue(TestApp.text(screen.findViewById(R.id.user_info_city)).contains("深圳市"));

        ((EditText) screen.findViewById(R.id.user_info_nick)).setText("深圳球迷");
        screen.findViewById(R.id.user_info_next).performClick();
        TestApp.waitFor(() -> "深圳球迷".equals(UserHelper.getInstance().getUserEntity().nickname));
        BackendServer.Request saved = server.lastRequest("/api/upd_user_info");
        // Both codes come from the rows tapped in the pickers, not from the seeded 110000 and
        // 110100.
        assertEquals("440300", saved.param("city_id"));
        assertEquals("440000", saved.param("province_id"));
        // what the user left alone stays as stored
        assertEquals("2", saved.param("sex"));
        assertEquals("1990-05-01", saved.param("birthday"));
        assertTrue(screen.isFinishing());

        UserInfoActivity.start(me);
        UserInfoActivity reopened = TestApp.next(UserInfoActivity.class);
        // The reopened screen reads the user as updated by the save, so the new city survives a
        // fresh start.
        assertTrue(TestApp.text(reopened.findViewById(R.id.user_info_city)).contains("深圳市"));
    }

    private static void tap(RecyclerView list, String title) {
        // Running the looper first lets the list lay out its rows; otherwise getChildCount could
        // still be zero.
        TestApp.idle();
        // Only rows attached as children are searched, so a title scrolled out of view is not
        // found and the test fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.city_title)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists the list's visible text to show which rows were there.
        fail("no row " + title + " in " + TestApp.text(list));
    }
}
